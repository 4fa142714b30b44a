/*
 * Supplies Sorter instances to Dagger; with no dependencies, create() returns one shared factory,
 * built lazily by the holder class, and each get() returns a new Sorter.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import dagger.internal.Factory;

public final class Sorter_Factory implements Factory<Sorter> {
  @Override
  public Sorter get() {
    return newInstance();
  }

  public static Sorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Sorter newInstance() {
    return new Sorter();
  }

  private static final class InstanceHolder {
    private static final Sorter_Factory INSTANCE = new Sorter_Factory();
  }
}
