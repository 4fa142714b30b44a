/*
 * Produces GetRemarkTestsCountUseCase from an IRemarkGateway and a DataMapper. get fetches both
 * from their providers on each call and passes them to newInstance in that order. create only
 * stores the providers, and newInstance serves callers that already hold both values.
 */
package com.torleno.islearn.feature_remark.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemarkTestsCountUseCase_Factory implements Factory<GetRemarkTestsCountUseCase> {
  private final Provider<IRemarkGateway> gatewayProvider;

  private final Provider<DataMapper> dataMapperProvider;

  public GetRemarkTestsCountUseCase_Factory(Provider<IRemarkGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public GetRemarkTestsCountUseCase get() {
    return newInstance(gatewayProvider.get(), dataMapperProvider.get());
  }

  public static GetRemarkTestsCountUseCase_Factory create(Provider<IRemarkGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider) {
    return new GetRemarkTestsCountUseCase_Factory(gatewayProvider, dataMapperProvider);
  }

  public static GetRemarkTestsCountUseCase newInstance(IRemarkGateway gateway, DataMapper dataMapper) {
    return new GetRemarkTestsCountUseCase(gateway, dataMapper);
  }
}
