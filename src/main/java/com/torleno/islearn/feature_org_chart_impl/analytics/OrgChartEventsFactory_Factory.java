/*
 * Dagger factory for OrgChartEventsFactory, which takes no dependencies; get builds a new instance
 * on every call.
 */
package com.torleno.islearn.feature_org_chart_impl.analytics;

import dagger.internal.Factory;

public final class OrgChartEventsFactory_Factory implements Factory<OrgChartEventsFactory> {
  @Override
  public OrgChartEventsFactory get() {
    return newInstance();
  }

  public static OrgChartEventsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrgChartEventsFactory newInstance() {
    return new OrgChartEventsFactory();
  }

  /**
   * The holder class is initialized on first access, so create always returns one shared factory.
   */
  private static final class InstanceHolder {
    private static final OrgChartEventsFactory_Factory INSTANCE = new OrgChartEventsFactory_Factory();
  }
}
