/*
 * Dagger factory for CoSupervisorFilterMapper, which takes no arguments. create always returns the
 * single factory held in InstanceHolder, built when that class is first used, while get and
 * newInstance make a new mapper on every call.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import dagger.internal.Factory;

public final class CoSupervisorFilterMapper_Factory implements Factory<CoSupervisorFilterMapper> {
  @Override
  public CoSupervisorFilterMapper get() {
    return newInstance();
  }

  public static CoSupervisorFilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoSupervisorFilterMapper newInstance() {
    return new CoSupervisorFilterMapper();
  }

  private static final class InstanceHolder {
    private static final CoSupervisorFilterMapper_Factory INSTANCE = new CoSupervisorFilterMapper_Factory();
  }
}
