/*
 * Produces GetRemarkTestsListUseCase from an IRemarkGateway and a DataMapper. get fetches both
 * from their providers on every call and builds a new use case through newInstance. create stores
 * the two providers without calling them, so no dependency is resolved before get.
 */
package com.torleno.islearn.feature_remark.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemarkTestsListUseCase_Factory implements Factory<GetRemarkTestsListUseCase> {
  private final Provider<IRemarkGateway> gatewayProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public GetRemarkTestsListUseCase_Factory(Provider<IRemarkGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public GetRemarkTestsListUseCase get() {
    return newInstance(gatewayProvider.get(), dataMapperProvider.get());
  }

  public static GetRemarkTestsListUseCase_Factory create(Provider<IRemarkGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider) {
    return new GetRemarkTestsListUseCase_Factory(gatewayProvider, dataMapperProvider);
  }

  public static GetRemarkTestsListUseCase newInstance(IRemarkGateway gateway, DataMapper dataMapper) {
    return new GetRemarkTestsListUseCase(gateway, dataMapper);
  }
}
