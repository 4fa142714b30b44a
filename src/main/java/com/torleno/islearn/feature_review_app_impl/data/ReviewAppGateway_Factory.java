/*
 * Assembles ReviewAppGateway for Dagger from three dependencies: the user source, the
 * network-state observable and the analytics logger. The factory holds one Provider per dependency
 * and defers resolving them until get(). get() fetches all three in that order and hands them to
 * the gateway constructor, so each call produces a separate gateway.
 */
package com.torleno.islearn.feature_review_app_impl.data;

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAppGateway_Factory implements Factory<ReviewAppGateway> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<NetworkStateObservable> networkStateObservableProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public ReviewAppGateway_Factory(Provider<IUserProvider> userProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userProvider = userProvider;
    this.networkStateObservableProvider = networkStateObservableProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ReviewAppGateway get() {
    // Providers are resolved in constructor-parameter order; if any provider throws, no gateway is
    // built.
    return newInstance(userProvider.get(), networkStateObservableProvider.get(), analyticsLoggerProvider.get());
  }

  public static ReviewAppGateway_Factory create(Provider<IUserProvider> userProvider,
      Provider<NetworkStateObservable> networkStateObservableProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new ReviewAppGateway_Factory(userProvider, networkStateObservableProvider, analyticsLoggerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies and do not need
   * providers.
   */
  public static ReviewAppGateway newInstance(IUserProvider userProvider,
      NetworkStateObservable networkStateObservable, IAnalyticsLogger analyticsLogger) {
    return new ReviewAppGateway(userProvider, networkStateObservable, analyticsLogger);
  }
}
