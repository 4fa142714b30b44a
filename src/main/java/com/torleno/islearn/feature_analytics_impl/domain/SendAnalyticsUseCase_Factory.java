/*
 * Builds SendAnalyticsUseCase for Dagger from the events storage, the gateway and
 * UserPropertyProvider. get() pulls all three from their providers each time. In the binding
 * module, IAnalyticsEventsStorage and IAnalyticsGateway map to AnalyticsEventsStorage and
 * AnalyticsGateway.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAnalyticsUseCase_Factory implements Factory<SendAnalyticsUseCase> {
  private final Provider<IAnalyticsEventsStorage> storageProvider;

  private final Provider<IAnalyticsGateway> gatewayProvider;

  private final Provider<UserPropertyProvider> userPropertyProvider;

  public SendAnalyticsUseCase_Factory(Provider<IAnalyticsEventsStorage> storageProvider,
      Provider<IAnalyticsGateway> gatewayProvider,
      Provider<UserPropertyProvider> userPropertyProvider) {
    this.storageProvider = storageProvider;
    this.gatewayProvider = gatewayProvider;
    this.userPropertyProvider = userPropertyProvider;
  }

  @Override
  public SendAnalyticsUseCase get() {
    // The argument order matches the use case's constructor: storage, gateway, user property
    // provider.
    return newInstance(storageProvider.get(), gatewayProvider.get(), userPropertyProvider.get());
  }

  public static SendAnalyticsUseCase_Factory create(
      Provider<IAnalyticsEventsStorage> storageProvider,
      Provider<IAnalyticsGateway> gatewayProvider,
      Provider<UserPropertyProvider> userPropertyProvider) {
    return new SendAnalyticsUseCase_Factory(storageProvider, gatewayProvider, userPropertyProvider);
  }

  /**
   * Lets callers construct the use case without going through providers.
   */
  public static SendAnalyticsUseCase newInstance(IAnalyticsEventsStorage storage,
      IAnalyticsGateway gateway, UserPropertyProvider userPropertyProvider) {
    return new SendAnalyticsUseCase(storage, gateway, userPropertyProvider);
  }
}
