/*
 * Supplies GlobalGroupingFeatureToggle for Dagger. The toggle takes no arguments, so get only
 * calls newInstance. create returns one shared factory from InstanceHolder, which the JVM builds
 * lazily on first use.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data;

import dagger.internal.Factory;

public final class GlobalGroupingFeatureToggle_Factory implements Factory<GlobalGroupingFeatureToggle> {
  @Override
  public GlobalGroupingFeatureToggle get() {
    return newInstance();
  }

  public static GlobalGroupingFeatureToggle_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalGroupingFeatureToggle newInstance() {
    return new GlobalGroupingFeatureToggle();
  }

  private static final class InstanceHolder {
    private static final GlobalGroupingFeatureToggle_Factory INSTANCE = new GlobalGroupingFeatureToggle_Factory();
  }
}
