/*
 * Supplies the IABTestingEventLogger from AnalyticsApiModule to Dagger. Each get() goes through
 * the static getAbTestingEventLogger, which calls the module's getter anew and passes the result
 * through a null check.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetAbTestingEventLoggerFactory implements Factory<IABTestingEventLogger> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetAbTestingEventLoggerFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public IABTestingEventLogger get() {
    return getAbTestingEventLogger(module);
  }

  public static AnalyticsApiModule_GetAbTestingEventLoggerFactory create(AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetAbTestingEventLoggerFactory(module);
  }

  public static IABTestingEventLogger getAbTestingEventLogger(AnalyticsApiModule instance) {
    // A null from the module method becomes a NullPointerException here instead of a null injected
    // value.
    return Preconditions.checkNotNullFromProvides(instance.getAbTestingEventLogger());
  }
}
