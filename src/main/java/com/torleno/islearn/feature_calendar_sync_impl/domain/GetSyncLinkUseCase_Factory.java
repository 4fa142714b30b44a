/*
 * Builds GetSyncLinkUseCase from a CoroutineContextProvider and a CalendarSyncGateway. The context
 * provider comes first here, matching this class's constructor and unlike the instruction and
 * more-info factories.
 */
package com.torleno.islearn.feature_calendar_sync_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetSyncLinkUseCase_Factory implements Factory<GetSyncLinkUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<CalendarSyncGateway> gatewayProvider;

  public GetSyncLinkUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<CalendarSyncGateway> gatewayProvider) {
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetSyncLinkUseCase get() {
    // Each get call fetches both values from their Providers and makes a new use case.
    return newInstance(coroutineContextProviderProvider.get(), gatewayProvider.get());
  }

  public static GetSyncLinkUseCase_Factory create(Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<CalendarSyncGateway> gatewayProvider) {
    return new GetSyncLinkUseCase_Factory(coroutineContextProviderProvider, gatewayProvider);
  }

  /**
   * Lets the component build the use case directly from values it already holds.
   */
  public static GetSyncLinkUseCase newInstance(CoroutineContextProvider coroutineContextProvider, CalendarSyncGateway gateway) {
    return new GetSyncLinkUseCase(coroutineContextProvider, gateway);
  }
}
