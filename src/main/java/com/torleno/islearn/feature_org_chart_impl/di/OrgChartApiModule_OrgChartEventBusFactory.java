/*
 * Supplies the org chart event bus as IOrgChartEventBus through OrgChartApiModule. The bus comes
 * from the current org chart graph, where it is FeatureScope, so every caller shares one bus until
 * the graph is re-created by init.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgChartApiModule_OrgChartEventBusFactory implements Factory<IOrgChartEventBus> {
  private final OrgChartApiModule module;

  public OrgChartApiModule_OrgChartEventBusFactory(OrgChartApiModule module) {
    this.module = module;
  }

  @Override
  public IOrgChartEventBus get() {
    return orgChartEventBus(module);
  }

  public static OrgChartApiModule_OrgChartEventBusFactory create(OrgChartApiModule module) {
    return new OrgChartApiModule_OrgChartEventBusFactory(module);
  }

  public static IOrgChartEventBus orgChartEventBus(OrgChartApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.orgChartEventBus());
  }
}
