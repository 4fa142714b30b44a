/*
 * Creates DepartmentTreeStorage with its no-argument constructor; get returns a new storage on
 * each call, while create always returns the one shared factory.
 */
package com.torleno.islearn.feature_public_profile_impl.domain;

import dagger.internal.Factory;

public final class DepartmentTreeStorage_Factory implements Factory<DepartmentTreeStorage> {
  @Override
  public DepartmentTreeStorage get() {
    return newInstance();
  }

  public static DepartmentTreeStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DepartmentTreeStorage newInstance() {
    return new DepartmentTreeStorage();
  }

  /**
   * Under the JVM's class-loading rules, this holder is initialised on the first create call.
   */
  private static final class InstanceHolder {
    private static final DepartmentTreeStorage_Factory INSTANCE = new DepartmentTreeStorage_Factory();
  }
}
