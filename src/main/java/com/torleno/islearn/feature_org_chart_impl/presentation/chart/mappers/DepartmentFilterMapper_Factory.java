/*
 * Dagger Factory for DepartmentFilterMapper: get() builds a new mapper on each call through
 * newInstance, and create() hands every caller the same factory.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import dagger.internal.Factory;

public final class DepartmentFilterMapper_Factory implements Factory<DepartmentFilterMapper> {
  @Override
  public DepartmentFilterMapper get() {
    return newInstance();
  }

  public static DepartmentFilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartmentFilterMapper newInstance() {
    return new DepartmentFilterMapper();
  }

  /**
   * The nested holder is initialized on its first use, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final DepartmentFilterMapper_Factory INSTANCE = new DepartmentFilterMapper_Factory();
  }
}
