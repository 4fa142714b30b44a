/*
 * Assembles a LegacyResourcesNavigator from three dependencies: an application Context, a
 * LearnAppNavigator and an analytics logger. The three providers are stored when the factory is
 * built. get() resolves each one and passes the results to newInstance, which calls the
 * constructor with the parameters in the same order.
 */
package com.torleno.islearn.navigation;

import android.content.Context;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.navigation.navigators.LearnAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyResourcesNavigator_Factory implements Factory<LegacyResourcesNavigator> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LearnAppNavigator> legacyNavigatorProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * The providers are kept as they are, and none is called here, so no dependency is created until
   * get() runs.
   */
  public LegacyResourcesNavigator_Factory(Provider<Context> applicationContextProvider,
      Provider<LearnAppNavigator> legacyNavigatorProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.legacyNavigatorProvider = legacyNavigatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public LegacyResourcesNavigator get() {
    // Java evaluates arguments left to right, so the context is resolved first, then the legacy
    // navigator, then the logger. If a provider throws, the ones after it are not asked and no
    // navigator is built.
    return newInstance(applicationContextProvider.get(), legacyNavigatorProvider.get(), analyticsLoggerProvider.get());
  }

  public static LegacyResourcesNavigator_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LearnAppNavigator> legacyNavigatorProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new LegacyResourcesNavigator_Factory(applicationContextProvider, legacyNavigatorProvider, analyticsLoggerProvider);
  }

  public static LegacyResourcesNavigator newInstance(Context applicationContext,
      LearnAppNavigator legacyNavigator, IAnalyticsLogger analyticsLogger) {
    // Each call constructs a new navigator; this factory keeps no instance between calls.
    return new LegacyResourcesNavigator(applicationContext, legacyNavigator, analyticsLogger);
  }
}
