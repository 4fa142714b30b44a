/*
 * Dagger factory that builds SupervisorDashboardGateway from three Providers: Gson, the request
 * wrapper and the gateway factory. Each is resolved only when get() runs, and every call makes a
 * new gateway. create wraps Providers in a factory, and newInstance builds straight from
 * instances.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupervisorDashboardGateway_Factory implements Factory<SupervisorDashboardGateway> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DashboardRequestWrapper> requestWrapperProvider;

  private final Provider<GetDashboardGatewayFactory> getDashboardGatewayFactoryProvider;

  public SupervisorDashboardGateway_Factory(Provider<Gson> gsonProvider, Provider<DashboardRequestWrapper> requestWrapperProvider, Provider<GetDashboardGatewayFactory> getDashboardGatewayFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.requestWrapperProvider = requestWrapperProvider;
    this.getDashboardGatewayFactoryProvider = getDashboardGatewayFactoryProvider;
  }

  @Override
  public SupervisorDashboardGateway get() {
    // Resolves the three Providers in constructor order at call time.
    return newInstance(gsonProvider.get(), requestWrapperProvider.get(), getDashboardGatewayFactoryProvider.get());
  }

  public static SupervisorDashboardGateway_Factory create(Provider<Gson> gsonProvider, Provider<DashboardRequestWrapper> requestWrapperProvider, Provider<GetDashboardGatewayFactory> getDashboardGatewayFactoryProvider) {
    return new SupervisorDashboardGateway_Factory(gsonProvider, requestWrapperProvider, getDashboardGatewayFactoryProvider);
  }

  /**
   * Also the path get() uses, so the object is built the same way whether or not the caller holds
   * Providers.
   */
  public static SupervisorDashboardGateway newInstance(Gson gson, DashboardRequestWrapper requestWrapper, GetDashboardGatewayFactory getDashboardGatewayFactory) {
    return new SupervisorDashboardGateway(gson, requestWrapper, getDashboardGatewayFactory);
  }
}
