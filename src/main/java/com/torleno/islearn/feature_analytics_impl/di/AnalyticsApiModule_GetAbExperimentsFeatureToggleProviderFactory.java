/*
 * Exposes the IABExperimentsFeatureToggleProvider returned by AnalyticsApiModule as a Dagger
 * Factory. get() delegates to the static getAbExperimentsFeatureToggleProvider, which calls the
 * module method on every request and rejects a null result.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetAbExperimentsFeatureToggleProviderFactory implements Factory<IABExperimentsFeatureToggleProvider> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetAbExperimentsFeatureToggleProviderFactory(AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public IABExperimentsFeatureToggleProvider get() {
    return getAbExperimentsFeatureToggleProvider(module);
  }

  public static AnalyticsApiModule_GetAbExperimentsFeatureToggleProviderFactory create(
      AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetAbExperimentsFeatureToggleProviderFactory(module);
  }

  public static IABExperimentsFeatureToggleProvider getAbExperimentsFeatureToggleProvider(
      AnalyticsApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null toggle provider.
    return Preconditions.checkNotNullFromProvides(instance.getAbExperimentsFeatureToggleProvider());
  }
}
