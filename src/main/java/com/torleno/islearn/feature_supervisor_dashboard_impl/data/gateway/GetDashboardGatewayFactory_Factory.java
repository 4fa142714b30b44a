/*
 * Dagger factory that supplies GetDashboardGatewayFactory. It keeps a Provider for the version
 * provider and one for each of the two mappers. get() resolves all three at call time and passes
 * them to newInstance, so each get() yields a new instance. The static create builds the factory
 * itself from Providers, while newInstance takes values that are already resolved.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway;

import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetDashboardDataMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetFilteredDashboardDataMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardGatewayFactory_Factory implements Factory<GetDashboardGatewayFactory> {
  private final Provider<IDashboardVersionProvider> versionProviderProvider;

  private final Provider<GetDashboardDataMapper> getDashboardDataMapperProvider;

  private final Provider<GetFilteredDashboardDataMapper> getFilteredDashboardDataMapperProvider;

  public GetDashboardGatewayFactory_Factory(Provider<IDashboardVersionProvider> versionProviderProvider, Provider<GetDashboardDataMapper> getDashboardDataMapperProvider, Provider<GetFilteredDashboardDataMapper> getFilteredDashboardDataMapperProvider) {
    this.versionProviderProvider = versionProviderProvider;
    this.getDashboardDataMapperProvider = getDashboardDataMapperProvider;
    this.getFilteredDashboardDataMapperProvider = getFilteredDashboardDataMapperProvider;
  }

  @Override
  public GetDashboardGatewayFactory get() {
    // Arguments follow the constructor's order: version provider first, then the unfiltered and
    // the filtered mapper.
    return newInstance(versionProviderProvider.get(), getDashboardDataMapperProvider.get(), getFilteredDashboardDataMapperProvider.get());
  }

  /**
   * Stores the Providers only; their values are first needed in get().
   */
  public static GetDashboardGatewayFactory_Factory create(Provider<IDashboardVersionProvider> versionProviderProvider, Provider<GetDashboardDataMapper> getDashboardDataMapperProvider, Provider<GetFilteredDashboardDataMapper> getFilteredDashboardDataMapperProvider) {
    return new GetDashboardGatewayFactory_Factory(versionProviderProvider, getDashboardDataMapperProvider, getFilteredDashboardDataMapperProvider);
  }

  /**
   * Lets callers that already hold the instances skip the Providers. get() goes through here too,
   * so both paths build the object the same way.
   */
  public static GetDashboardGatewayFactory newInstance(IDashboardVersionProvider versionProvider, GetDashboardDataMapper getDashboardDataMapper, GetFilteredDashboardDataMapper getFilteredDashboardDataMapper) {
    return new GetDashboardGatewayFactory(versionProvider, getDashboardDataMapper, getFilteredDashboardDataMapper);
  }
}
