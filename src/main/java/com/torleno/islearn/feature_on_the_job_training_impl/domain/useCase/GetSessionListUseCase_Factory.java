/*
 * Lets Dagger build GetSessionListUseCase from providers of the gateway and DataMapper. get reads
 * both providers on each call and returns a new use case built from them. create wraps the
 * providers in a factory, and newInstance builds the use case from a ready gateway and mapper.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionListUseCase_Factory implements Factory<GetSessionListUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  private final Provider<DataMapper> mapperProvider;

  public GetSessionListUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetSessionListUseCase get() {
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static GetSessionListUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    return new GetSessionListUseCase_Factory(gatewayProvider, mapperProvider);
  }

  public static GetSessionListUseCase newInstance(OnTheJobTrainingGateway gateway, DataMapper mapper) {
    return new GetSessionListUseCase(gateway, mapper);
  }
}
