/*
 * Makes the IOriginalAppFeatureToggle from AnalyticsApiModule available as a Dagger Factory. get()
 * forwards to the static getOriginalAppFeatureToggle, using the module held since construction.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetOriginalAppFeatureToggleFactory implements Factory<IOriginalAppFeatureToggle> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetOriginalAppFeatureToggleFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public IOriginalAppFeatureToggle get() {
    return getOriginalAppFeatureToggle(module);
  }

  public static AnalyticsApiModule_GetOriginalAppFeatureToggleFactory create(
      AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetOriginalAppFeatureToggleFactory(module);
  }

  public static IOriginalAppFeatureToggle getOriginalAppFeatureToggle(AnalyticsApiModule instance) {
    // Each call invokes the module getter again. A null return raises a NullPointerException, so
    // no null toggle is injected.
    return Preconditions.checkNotNullFromProvides(instance.getOriginalAppFeatureToggle());
  }
}
