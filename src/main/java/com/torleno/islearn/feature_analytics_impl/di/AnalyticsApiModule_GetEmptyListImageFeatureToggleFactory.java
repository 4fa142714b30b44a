/*
 * Turns AnalyticsApiModule.getEmptyListImageFeatureToggle into a Dagger Factory for
 * IEmptyListImageFeatureToggle. get() and the static getEmptyListImageFeatureToggle share one
 * path: call the module method, then require a non-null result.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetEmptyListImageFeatureToggleFactory implements Factory<IEmptyListImageFeatureToggle> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetEmptyListImageFeatureToggleFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public IEmptyListImageFeatureToggle get() {
    return getEmptyListImageFeatureToggle(module);
  }

  public static AnalyticsApiModule_GetEmptyListImageFeatureToggleFactory create(
      AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetEmptyListImageFeatureToggleFactory(module);
  }

  public static IEmptyListImageFeatureToggle getEmptyListImageFeatureToggle(
      AnalyticsApiModule instance) {
    // The static form lets other code get the toggle from a module instance without building this
    // factory. A null result still throws.
    return Preconditions.checkNotNullFromProvides(instance.getEmptyListImageFeatureToggle());
  }
}
