/*
 * Supplies SelectAllFiltersUseCase, which takes no dependencies, so one shared factory object is
 * enough.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog;

import dagger.internal.Factory;

public final class SelectAllFiltersUseCase_Factory implements Factory<SelectAllFiltersUseCase> {
  /**
   * The JVM initializes this holder on first access in create(), so INSTANCE is built once; get()
   * still makes a new use case each time.
   */
  private static final class InstanceHolder {
    private static final SelectAllFiltersUseCase_Factory INSTANCE = new SelectAllFiltersUseCase_Factory();
  }

  @Override
  public SelectAllFiltersUseCase get() {
    return newInstance();
  }

  public static SelectAllFiltersUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectAllFiltersUseCase newInstance() {
    return new SelectAllFiltersUseCase();
  }
}
