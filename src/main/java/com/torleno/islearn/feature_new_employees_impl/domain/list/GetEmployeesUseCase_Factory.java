/*
 * Builds GetEmployeesUseCase for injection. Each get takes a gateway and a data mapper from their
 * providers and passes them, in that order, to the use case's constructor. Nothing is cached here,
 * so whether use cases share a gateway or mapper depends on how those two providers are bound.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.list;

import com.torleno.islearn.feature_new_employees_impl.data.DataMapper;
import com.torleno.islearn.feature_new_employees_impl.data.NewEmployeesGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEmployeesUseCase_Factory implements Factory<GetEmployeesUseCase> {
  private final Provider<NewEmployeesGateway> gatewayProvider;

  private final Provider<DataMapper> mapperProvider;

  public GetEmployeesUseCase_Factory(Provider<NewEmployeesGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetEmployeesUseCase get() {
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static GetEmployeesUseCase_Factory create(Provider<NewEmployeesGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    return new GetEmployeesUseCase_Factory(gatewayProvider, mapperProvider);
  }

  public static GetEmployeesUseCase newInstance(NewEmployeesGateway gateway, DataMapper mapper) {
    return new GetEmployeesUseCase(gateway, mapper);
  }
}
