/*
 * Dagger factory that builds an EmployeesDataSource from an IEmployeeListGateway and an
 * OrgChartDataMapper. get resolves both providers at call time and passes them to newInstance, so
 * every get yields a new data source, while create just stores the providers.
 */
package com.torleno.islearn.feature_org_chart_impl.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeesDataSource_Factory implements Factory<EmployeesDataSource> {
  private final Provider<IEmployeeListGateway> gatewayProvider;

  private final Provider<OrgChartDataMapper> mapperProvider;

  public EmployeesDataSource_Factory(Provider<IEmployeeListGateway> gatewayProvider, Provider<OrgChartDataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EmployeesDataSource get() {
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static EmployeesDataSource_Factory create(Provider<IEmployeeListGateway> gatewayProvider, Provider<OrgChartDataMapper> mapperProvider) {
    return new EmployeesDataSource_Factory(gatewayProvider, mapperProvider);
  }

  /**
   * newInstance takes ready instances and bypasses the providers.
   */
  public static EmployeesDataSource newInstance(IEmployeeListGateway gateway, OrgChartDataMapper mapper) {
    return new EmployeesDataSource(gateway, mapper);
  }
}
