/*
 * Builds ReviewRequestGateway for Dagger from a network-state provider and an analytics-logger
 * provider. get reads both and returns a new gateway on each call, create only wraps the
 * providers, and newInstance takes the values directly.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.gateway;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewRequestGateway_Factory implements Factory<ReviewRequestGateway> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public ReviewRequestGateway_Factory(Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.networkStateProvider = networkStateProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ReviewRequestGateway get() {
    // Arguments follow the constructor's order: network state first, then the logger.
    return newInstance(networkStateProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * No provider is read until get.
   */
  public static ReviewRequestGateway_Factory create(Provider<INetworkStateProvider> networkStateProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new ReviewRequestGateway_Factory(networkStateProvider, analyticsLoggerProvider);
  }

  /**
   * For callers that already hold both values.
   */
  public static ReviewRequestGateway newInstance(INetworkStateProvider networkStateProvider, IAnalyticsLogger analyticsLogger) {
    return new ReviewRequestGateway(networkStateProvider, analyticsLogger);
  }
}
