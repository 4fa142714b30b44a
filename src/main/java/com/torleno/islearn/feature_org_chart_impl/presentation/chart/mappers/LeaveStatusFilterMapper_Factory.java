/*
 * Dagger Factory for LeaveStatusFilterMapper: get() creates a new mapper per call, and create()
 * returns a single shared factory held in a lazy holder.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import dagger.internal.Factory;

public final class LeaveStatusFilterMapper_Factory implements Factory<LeaveStatusFilterMapper> {
  @Override
  public LeaveStatusFilterMapper get() {
    return newInstance();
  }

  public static LeaveStatusFilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaveStatusFilterMapper newInstance() {
    return new LeaveStatusFilterMapper();
  }

  /**
   * JVM class initialization runs on first access here, so the factory is built once.
   */
  private static final class InstanceHolder {
    private static final LeaveStatusFilterMapper_Factory INSTANCE = new LeaveStatusFilterMapper_Factory();
  }
}
