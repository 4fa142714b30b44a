/*
 * Dagger Factory for UserFieldFilterMapper: get() creates a new mapper per call, and create()
 * returns a single factory shared through a lazy holder.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import dagger.internal.Factory;

public final class UserFieldFilterMapper_Factory implements Factory<UserFieldFilterMapper> {
  @Override
  public UserFieldFilterMapper get() {
    return newInstance();
  }

  public static UserFieldFilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserFieldFilterMapper newInstance() {
    return new UserFieldFilterMapper();
  }

  /**
   * Initialized on first use of the holder, once, by the JVM's class initialization.
   */
  private static final class InstanceHolder {
    private static final UserFieldFilterMapper_Factory INSTANCE = new UserFieldFilterMapper_Factory();
  }
}
