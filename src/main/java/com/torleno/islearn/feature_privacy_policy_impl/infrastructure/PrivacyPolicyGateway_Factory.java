/*
 * Dagger factory for PrivacyPolicyGateway, the gateway type the offline auto-sender receives. get
 * draws a user repository, a network state provider and an analytics logger on each call and
 * passes them through newInstance in that order, so each call builds a new gateway.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyGateway_Factory implements Factory<PrivacyPolicyGateway> {
  /**
   * Holds the IUserRepository that newInstance passes on as the userProvider argument.
   */
  private final Provider<IUserRepository> userProviderProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public PrivacyPolicyGateway_Factory(Provider<IUserRepository> userProviderProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.userProviderProvider = userProviderProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public PrivacyPolicyGateway get() {
    return newInstance(userProviderProvider.get(), networkStateProviderProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * create only keeps the three providers; nothing is drawn from them until get.
   */
  public static PrivacyPolicyGateway_Factory create(Provider<IUserRepository> userProviderProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new PrivacyPolicyGateway_Factory(userProviderProvider, networkStateProviderProvider, analyticsLoggerProvider);
  }

  public static PrivacyPolicyGateway newInstance(IUserRepository userProvider, INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    return new PrivacyPolicyGateway(userProvider, networkStateProvider, analyticsLogger);
  }
}
