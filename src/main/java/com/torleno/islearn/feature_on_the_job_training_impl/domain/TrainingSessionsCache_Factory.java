/*
 * Supplies TrainingSessionsCache, which needs no inputs, so one factory instance serves all
 * callers.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain;

import dagger.internal.Factory;

public final class TrainingSessionsCache_Factory implements Factory<TrainingSessionsCache> {
  @Override
  public TrainingSessionsCache get() {
    // Each get makes a new cache; sharing comes from the component's @FeatureScope caching.
    return newInstance();
  }

  public static TrainingSessionsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainingSessionsCache newInstance() {
    return new TrainingSessionsCache();
  }

  /**
   * The holder creates the shared factory on first use of create.
   */
  private static final class InstanceHolder {
    private static final TrainingSessionsCache_Factory INSTANCE = new TrainingSessionsCache_Factory();
  }
}
