/*
 * Supplies IFilterIdsFactory by delegating to OrgChartApiModule.filterIdsFactory. Each call
 * reaches into the current org chart graph, so IOrgChartComponent.init must already have run, or
 * NeedInitializeDaggerComponentException is thrown.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgChartApiModule_FilterIdsFactoryFactory implements Factory<IFilterIdsFactory> {
  private final OrgChartApiModule module;

  public OrgChartApiModule_FilterIdsFactoryFactory(OrgChartApiModule module) {
    this.module = module;
  }

  @Override
  public IFilterIdsFactory get() {
    return filterIdsFactory(module);
  }

  public static OrgChartApiModule_FilterIdsFactoryFactory create(OrgChartApiModule module) {
    return new OrgChartApiModule_FilterIdsFactoryFactory(module);
  }

  public static IFilterIdsFactory filterIdsFactory(OrgChartApiModule instance) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.filterIdsFactory());
  }
}
