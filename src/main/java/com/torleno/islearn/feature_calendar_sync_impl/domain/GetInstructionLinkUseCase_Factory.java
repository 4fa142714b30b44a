/*
 * Builds GetInstructionLinkUseCase from a CalendarSyncGateway and a CoroutineContextProvider. Each
 * get call takes both from their Providers, so each call yields a new use case. newInstance passes
 * them in the use case's constructor order, gateway first.
 */
package com.torleno.islearn.feature_calendar_sync_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetInstructionLinkUseCase_Factory implements Factory<GetInstructionLinkUseCase> {
  private final Provider<CalendarSyncGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public GetInstructionLinkUseCase_Factory(Provider<CalendarSyncGateway> gatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public GetInstructionLinkUseCase get() {
    // GetSyncLinkUseCase takes the same two arguments in reverse order, so each factory follows
    // its own class's constructor.
    return newInstance(gatewayProvider.get(), coroutineContextProviderProvider.get());
  }

  public static GetInstructionLinkUseCase_Factory create(Provider<CalendarSyncGateway> gatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new GetInstructionLinkUseCase_Factory(gatewayProvider, coroutineContextProviderProvider);
  }

  public static GetInstructionLinkUseCase newInstance(CalendarSyncGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new GetInstructionLinkUseCase(gateway, coroutineContextProvider);
  }
}
