/*
 * Lets Dagger build GetSessionCreationEmployeesUseCase from a gateway provider and a DataMapper
 * provider. Each get call reads both providers and constructs a new use case from what they
 * return. create packs the two providers into a factory, and newInstance constructs the use case
 * from a gateway and mapper already in hand.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionCreationEmployeesUseCase_Factory implements Factory<GetSessionCreationEmployeesUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  private final Provider<DataMapper> mapperProvider;

  public GetSessionCreationEmployeesUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetSessionCreationEmployeesUseCase get() {
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static GetSessionCreationEmployeesUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    return new GetSessionCreationEmployeesUseCase_Factory(gatewayProvider, mapperProvider);
  }

  public static GetSessionCreationEmployeesUseCase newInstance(OnTheJobTrainingGateway gateway, DataMapper mapper) {
    return new GetSessionCreationEmployeesUseCase(gateway, mapper);
  }
}
