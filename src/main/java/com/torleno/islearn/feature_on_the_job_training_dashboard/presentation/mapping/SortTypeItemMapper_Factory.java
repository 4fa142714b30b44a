/*
 * Supplies SortTypeItemMapper instances to Dagger; the mapper takes no dependencies, so every
 * create() returns one shared factory, while each get() still builds a new mapper.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import dagger.internal.Factory;

public final class SortTypeItemMapper_Factory implements Factory<SortTypeItemMapper> {
  @Override
  public SortTypeItemMapper get() {
    return newInstance();
  }

  public static SortTypeItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortTypeItemMapper newInstance() {
    return new SortTypeItemMapper();
  }

  /**
   * The JVM initializes this holder on first use, so INSTANCE is created once, when create() first
   * runs.
   */
  private static final class InstanceHolder {
    private static final SortTypeItemMapper_Factory INSTANCE = new SortTypeItemMapper_Factory();
  }
}
