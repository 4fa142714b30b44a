/*
 * Dagger Factory for SupervisorFilterMapper: get() returns a new mapper per call, and create()
 * returns one shared factory.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import dagger.internal.Factory;

public final class SupervisorFilterMapper_Factory implements Factory<SupervisorFilterMapper> {
  @Override
  public SupervisorFilterMapper get() {
    return newInstance();
  }

  public static SupervisorFilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupervisorFilterMapper newInstance() {
    return new SupervisorFilterMapper();
  }

  /**
   * The holder's static field is set on first access of the holder class, making the shared
   * factory lazy.
   */
  private static final class InstanceHolder {
    private static final SupervisorFilterMapper_Factory INSTANCE = new SupervisorFilterMapper_Factory();
  }
}
