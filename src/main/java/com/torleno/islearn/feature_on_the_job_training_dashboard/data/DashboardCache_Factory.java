/*
 * Supplies DashboardCache for Dagger. It keeps the grouping toggle's provider and, on each get,
 * takes a toggle from it and passes it to the cache's constructor through newInstance.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardCache_Factory implements Factory<DashboardCache> {
  private final Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider;

  public DashboardCache_Factory(Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    this.globalGroupingFeatureToggleProvider = globalGroupingFeatureToggleProvider;
  }

  @Override
  public DashboardCache get() {
    // A new cache is built per call, because nothing is stored in this factory.
    return newInstance(globalGroupingFeatureToggleProvider.get());
  }

  public static DashboardCache_Factory create(Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider) {
    return new DashboardCache_Factory(globalGroupingFeatureToggleProvider);
  }

  public static DashboardCache newInstance(GlobalGroupingFeatureToggle globalGroupingFeatureToggle) {
    return new DashboardCache(globalGroupingFeatureToggle);
  }
}
