/*
 * Supplies IEmployeeListAdapterFactory to a graph that installs OrgChartApiModule. Both get and
 * the static method call the module, which reads the object from IOrgChartComponent.get(), so
 * IOrgChartComponent.init must already have run.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import com.torleno.islearn.feature_public_profile_api.ui.IEmployeeListAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgChartApiModule_EmployeeListAdapterFactoryFactory implements Factory<IEmployeeListAdapterFactory> {
  private final OrgChartApiModule module;

  public OrgChartApiModule_EmployeeListAdapterFactoryFactory(OrgChartApiModule module) {
    this.module = module;
  }

  @Override
  public IEmployeeListAdapterFactory get() {
    return employeeListAdapterFactory(module);
  }

  public static OrgChartApiModule_EmployeeListAdapterFactoryFactory create(OrgChartApiModule module) {
    return new OrgChartApiModule_EmployeeListAdapterFactoryFactory(module);
  }

  public static IEmployeeListAdapterFactory employeeListAdapterFactory(OrgChartApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the provides method returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.employeeListAdapterFactory());
  }
}
