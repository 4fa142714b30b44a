/*
 * Makes OrgChartEventBus instances. create returns one shared factory held in a lazily loaded
 * holder class, while get and newInstance build a new bus on each call.
 */
package com.torleno.islearn.feature_org_chart_impl.domain;

import dagger.internal.Factory;

public final class OrgChartEventBus_Factory implements Factory<OrgChartEventBus> {
  @Override
  public OrgChartEventBus get() {
    return newInstance();
  }

  public static OrgChartEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrgChartEventBus newInstance() {
    return new OrgChartEventBus();
  }

  private static final class InstanceHolder {
    private static final OrgChartEventBus_Factory INSTANCE = new OrgChartEventBus_Factory();
  }
}
