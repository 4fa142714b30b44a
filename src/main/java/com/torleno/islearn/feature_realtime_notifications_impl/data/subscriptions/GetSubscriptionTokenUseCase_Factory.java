/*
 * Dagger factory for GetSubscriptionTokenUseCase. It depends on the gateway interface, so the use
 * case gets whichever IRealtimeNotificationsGateway the component binds.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions;

import com.torleno.islearn.feature_realtime_notifications_impl.domain.IRealtimeNotificationsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionTokenUseCase_Factory implements Factory<GetSubscriptionTokenUseCase> {
  private final Provider<IRealtimeNotificationsGateway> gatewayProvider;

  public GetSubscriptionTokenUseCase_Factory(Provider<IRealtimeNotificationsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetSubscriptionTokenUseCase get() {
    // The gateway comes from the provider at call time, so each get yields a new use case holding
    // whatever instance the provider returns then.
    return newInstance(gatewayProvider.get());
  }

  public static GetSubscriptionTokenUseCase_Factory create(Provider<IRealtimeNotificationsGateway> gatewayProvider) {
    return new GetSubscriptionTokenUseCase_Factory(gatewayProvider);
  }

  public static GetSubscriptionTokenUseCase newInstance(IRealtimeNotificationsGateway gateway) {
    return new GetSubscriptionTokenUseCase(gateway);
  }
}
