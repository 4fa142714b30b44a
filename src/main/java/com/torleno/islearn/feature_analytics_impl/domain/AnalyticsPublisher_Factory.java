/*
 * Builds AnalyticsPublisher for Dagger from the send use case, a coroutine scope and
 * SendingEnableProvider. Each get() draws fresh values from all three providers, so the publisher
 * is only as shared as those providers make their results.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsPublisher_Factory implements Factory<AnalyticsPublisher> {
  private final Provider<SendAnalyticsUseCase> sendAnalyticsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SendingEnableProvider> sendingEnableFlowProvider;

  public AnalyticsPublisher_Factory(Provider<SendAnalyticsUseCase> sendAnalyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SendingEnableProvider> sendingEnableFlowProvider) {
    this.sendAnalyticsProvider = sendAnalyticsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sendingEnableFlowProvider = sendingEnableFlowProvider;
  }

  @Override
  public AnalyticsPublisher get() {
    // The order follows the AnalyticsPublisher constructor: use case, scope, enable provider.
    // Because the three types differ, a wrong order fails to compile rather than silently swapping
    // values.
    return newInstance(sendAnalyticsProvider.get(), coroutineScopeProvider.get(), sendingEnableFlowProvider.get());
  }

  public static AnalyticsPublisher_Factory create(
      Provider<SendAnalyticsUseCase> sendAnalyticsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SendingEnableProvider> sendingEnableFlowProvider) {
    return new AnalyticsPublisher_Factory(sendAnalyticsProvider, coroutineScopeProvider, sendingEnableFlowProvider);
  }

  /**
   * Constructs the publisher directly from ready dependencies, bypassing the providers.
   */
  public static AnalyticsPublisher newInstance(SendAnalyticsUseCase sendAnalytics,
      CoroutineScope coroutineScope, SendingEnableProvider sendingEnableFlowProvider) {
    return new AnalyticsPublisher(sendAnalytics, coroutineScope, sendingEnableFlowProvider);
  }
}
