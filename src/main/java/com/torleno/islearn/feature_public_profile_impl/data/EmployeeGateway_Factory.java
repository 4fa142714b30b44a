/*
 * A Dagger factory that builds EmployeeGateway from an OrgChartDataMapper and a RequestWrapper.
 * create() only stores the two providers, get() reads both of them and passes the values to
 * newInstance(), and newInstance() calls the constructor directly.
 */
package com.torleno.islearn.feature_public_profile_impl.data;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeGateway_Factory implements Factory<EmployeeGateway> {
  private final Provider<OrgChartDataMapper> dataMapperProvider;

  private final Provider<RequestWrapper> requestWrapperProvider;

  public EmployeeGateway_Factory(Provider<OrgChartDataMapper> dataMapperProvider, Provider<RequestWrapper> requestWrapperProvider) {
    this.dataMapperProvider = dataMapperProvider;
    this.requestWrapperProvider = requestWrapperProvider;
  }

  /**
   * Both providers are asked again on every call, so each get() builds a new EmployeeGateway.
   * Whether the mapper and wrapper inside it are shared depends on how those providers are scoped.
   */
  @Override
  public EmployeeGateway get() {
    return newInstance(dataMapperProvider.get(), requestWrapperProvider.get());
  }

  public static EmployeeGateway_Factory create(Provider<OrgChartDataMapper> dataMapperProvider, Provider<RequestWrapper> requestWrapperProvider) {
    return new EmployeeGateway_Factory(dataMapperProvider, requestWrapperProvider);
  }

  public static EmployeeGateway newInstance(OrgChartDataMapper dataMapper, RequestWrapper requestWrapper) {
    return new EmployeeGateway(dataMapper, requestWrapper);
  }
}
