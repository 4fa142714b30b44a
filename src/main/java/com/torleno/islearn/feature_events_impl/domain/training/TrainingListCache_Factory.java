/*
 * Supplies TrainingListCache objects through Dagger's Factory interface: create() returns one
 * shared factory, while every get() builds a fresh cache.
 */
package com.torleno.islearn.feature_events_impl.domain.training;

import dagger.internal.Factory;

public final class TrainingListCache_Factory implements Factory<TrainingListCache> {
  @Override
  public TrainingListCache get() {
    return newInstance();
  }

  public static TrainingListCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainingListCache newInstance() {
    return new TrainingListCache();
  }

  /**
   * Loaded on the first create() call, so the shared factory is built once and lazily, guarded by
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final TrainingListCache_Factory INSTANCE = new TrainingListCache_Factory();
  }
}
