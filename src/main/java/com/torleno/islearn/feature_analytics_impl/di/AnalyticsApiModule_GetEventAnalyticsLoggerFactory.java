/*
 * Provides the IAnalyticsEventsLogger from AnalyticsApiModule through Dagger's Factory interface.
 * The factory keeps the module it was created with, and each get() calls the module's
 * getEventAnalyticsLogger through the static helper.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetEventAnalyticsLoggerFactory implements Factory<IAnalyticsEventsLogger> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetEventAnalyticsLoggerFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public IAnalyticsEventsLogger get() {
    return getEventAnalyticsLogger(module);
  }

  public static AnalyticsApiModule_GetEventAnalyticsLoggerFactory create(AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetEventAnalyticsLoggerFactory(module);
  }

  public static IAnalyticsEventsLogger getEventAnalyticsLogger(AnalyticsApiModule instance) {
    // Throws a NullPointerException when the module yields null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.getEventAnalyticsLogger());
  }
}
