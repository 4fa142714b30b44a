/*
 * Supplies DepartmentTabsMapper instances. create returns a single shared factory, which
 * InstanceHolder creates on first use, and both get and newInstance construct a new mapper on each
 * call.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.list;

import dagger.internal.Factory;

public final class DepartmentTabsMapper_Factory implements Factory<DepartmentTabsMapper> {
  @Override
  public DepartmentTabsMapper get() {
    return newInstance();
  }

  public static DepartmentTabsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartmentTabsMapper newInstance() {
    return new DepartmentTabsMapper();
  }

  private static final class InstanceHolder {
    private static final DepartmentTabsMapper_Factory INSTANCE = new DepartmentTabsMapper_Factory();
  }
}
