/*
 * Wraps AnalyticsApiModule.getOfflineModeFeatureToggle as a Dagger Factory for
 * IOfflineModeFeatureToggle. The module is captured once, by create or the constructor. Every
 * get() then routes through the static getOfflineModeFeatureToggle.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetOfflineModeFeatureToggleFactory implements Factory<IOfflineModeFeatureToggle> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetOfflineModeFeatureToggleFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public IOfflineModeFeatureToggle get() {
    return getOfflineModeFeatureToggle(module);
  }

  public static AnalyticsApiModule_GetOfflineModeFeatureToggleFactory create(
      AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetOfflineModeFeatureToggleFactory(module);
  }

  public static IOfflineModeFeatureToggle getOfflineModeFeatureToggle(AnalyticsApiModule instance) {
    // The module method runs on each call, and its result must be non-null or a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.getOfflineModeFeatureToggle());
  }
}
