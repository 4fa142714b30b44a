/*
 * Builds GetMoreInfoLinkUseCase from a CalendarSyncGateway and a CoroutineContextProvider. Each
 * get call takes both from their Providers and passes them to newInstance in the constructor's
 * order, gateway first.
 */
package com.torleno.islearn.feature_calendar_sync_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetMoreInfoLinkUseCase_Factory implements Factory<GetMoreInfoLinkUseCase> {
  private final Provider<CalendarSyncGateway> gatewayProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public GetMoreInfoLinkUseCase_Factory(Provider<CalendarSyncGateway> gatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public GetMoreInfoLinkUseCase get() {
    // This makes a new use case per call; whether the gateway is shared depends on how its
    // Provider is bound.
    return newInstance(gatewayProvider.get(), coroutineContextProviderProvider.get());
  }

  public static GetMoreInfoLinkUseCase_Factory create(Provider<CalendarSyncGateway> gatewayProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new GetMoreInfoLinkUseCase_Factory(gatewayProvider, coroutineContextProviderProvider);
  }

  public static GetMoreInfoLinkUseCase newInstance(CalendarSyncGateway gateway, CoroutineContextProvider coroutineContextProvider) {
    return new GetMoreInfoLinkUseCase(gateway, coroutineContextProvider);
  }
}
