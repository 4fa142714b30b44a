/*
 * Supplies DashboardDataMapper for Dagger from two providers: the gateway mapper and the user
 * provider. On every call, get draws one value from each and passes them, gateway mapper first, to
 * newInstance, which runs the constructor. create wraps the two providers in a new factory.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.IGatewayMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardDataMapper_Factory implements Factory<DashboardDataMapper> {
  private final Provider<IGatewayMapper> gatewayMapperProvider;

  private final Provider<IUserProvider> userProviderProvider;

  public DashboardDataMapper_Factory(Provider<IGatewayMapper> gatewayMapperProvider, Provider<IUserProvider> userProviderProvider) {
    this.gatewayMapperProvider = gatewayMapperProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public DashboardDataMapper get() {
    // The order must match the mapper's constructor: gateway mapper, then user provider.
    return newInstance(gatewayMapperProvider.get(), userProviderProvider.get());
  }

  public static DashboardDataMapper_Factory create(Provider<IGatewayMapper> gatewayMapperProvider, Provider<IUserProvider> userProviderProvider) {
    return new DashboardDataMapper_Factory(gatewayMapperProvider, userProviderProvider);
  }

  public static DashboardDataMapper newInstance(IGatewayMapper gatewayMapper, IUserProvider userProvider) {
    return new DashboardDataMapper(gatewayMapper, userProvider);
  }
}
