/*
 * A Dagger factory for EmployeesDataSource, whose one dependency is the IEmployeeListGateway that
 * serves employee list pages. get() takes a gateway from the provider and builds a new data source
 * on each call.
 */
package com.torleno.islearn.feature_public_profile_impl.data;

import com.torleno.islearn.feature_public_profile_api.data.IEmployeeListGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeesDataSource_Factory implements Factory<EmployeesDataSource> {
  private final Provider<IEmployeeListGateway> gatewayProvider;

  public EmployeesDataSource_Factory(Provider<IEmployeeListGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public EmployeesDataSource get() {
    return newInstance(gatewayProvider.get());
  }

  public static EmployeesDataSource_Factory create(Provider<IEmployeeListGateway> gatewayProvider) {
    return new EmployeesDataSource_Factory(gatewayProvider);
  }

  /**
   * Builds the data source straight from a given gateway, without going through the provider.
   */
  public static EmployeesDataSource newInstance(IEmployeeListGateway gateway) {
    return new EmployeesDataSource(gateway);
  }
}
