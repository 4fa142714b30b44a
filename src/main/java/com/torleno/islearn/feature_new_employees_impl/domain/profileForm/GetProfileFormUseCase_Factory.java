/*
 * Builds GetProfileFormUseCase for injection. Each get resolves a gateway and a data mapper and
 * passes them, in constructor order, through newInstance. No instance is kept, so each request
 * gets a new use case, and sharing of its dependencies follows only from how those providers are
 * bound.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.profileForm;

import com.torleno.islearn.feature_new_employees_impl.data.DataMapper;
import com.torleno.islearn.feature_new_employees_impl.data.NewEmployeesGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfileFormUseCase_Factory implements Factory<GetProfileFormUseCase> {
  private final Provider<NewEmployeesGateway> gatewayProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public GetProfileFormUseCase_Factory(Provider<NewEmployeesGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public GetProfileFormUseCase get() {
    return newInstance(gatewayProvider.get(), dataMapperProvider.get());
  }

  public static GetProfileFormUseCase_Factory create(Provider<NewEmployeesGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider) {
    return new GetProfileFormUseCase_Factory(gatewayProvider, dataMapperProvider);
  }

  public static GetProfileFormUseCase newInstance(NewEmployeesGateway gateway, DataMapper dataMapper) {
    return new GetProfileFormUseCase(gateway, dataMapper);
  }
}
