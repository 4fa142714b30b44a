/*
 * Dagger Factory for DepartmentsNodeMapper: get() makes a fresh mapper on each call, and create()
 * returns one lazily built, shared factory.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import dagger.internal.Factory;

public final class DepartmentsNodeMapper_Factory implements Factory<DepartmentsNodeMapper> {
  @Override
  public DepartmentsNodeMapper get() {
    return newInstance();
  }

  public static DepartmentsNodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartmentsNodeMapper newInstance() {
    return new DepartmentsNodeMapper();
  }

  /**
   * Nested holder class, initialized on first access, so INSTANCE is created once.
   */
  private static final class InstanceHolder {
    private static final DepartmentsNodeMapper_Factory INSTANCE = new DepartmentsNodeMapper_Factory();
  }
}
