/*
 * Produces OpenTrainerUseCase from an analytics logger and the events navigator. It stores only
 * the providers, resolves both on each get() call and builds a new use case through newInstance.
 * Calls need no particular order, only both bindings present in the graph.
 */
package com.torleno.islearn.feature_events_impl.domain;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTrainerUseCase_Factory implements Factory<OpenTrainerUseCase> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IEventsNavigator> navigatorProvider;

  public OpenTrainerUseCase_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IEventsNavigator> navigatorProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenTrainerUseCase get() {
    return newInstance(analyticsLoggerProvider.get(), navigatorProvider.get());
  }

  public static OpenTrainerUseCase_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IEventsNavigator> navigatorProvider) {
    return new OpenTrainerUseCase_Factory(analyticsLoggerProvider, navigatorProvider);
  }

  /**
   * Static entry point used by get(), and usable directly when both collaborators are already at
   * hand.
   */
  public static OpenTrainerUseCase newInstance(IAnalyticsLogger analyticsLogger,
      IEventsNavigator navigator) {
    return new OpenTrainerUseCase(analyticsLogger, navigator);
  }
}
