/*
 * Lets Dagger build GetSessionCreationChecklistsUseCase from two providers, one for the gateway
 * and one for DataMapper. get asks both providers again on every call and passes the results to
 * the constructor, so each call yields a new use case. create wraps the two providers in a
 * factory, and newInstance builds the use case from ready objects without providers.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionCreationChecklistsUseCase_Factory implements Factory<GetSessionCreationChecklistsUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  private final Provider<DataMapper> mapperProvider;

  public GetSessionCreationChecklistsUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetSessionCreationChecklistsUseCase get() {
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static GetSessionCreationChecklistsUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    return new GetSessionCreationChecklistsUseCase_Factory(gatewayProvider, mapperProvider);
  }

  public static GetSessionCreationChecklistsUseCase newInstance(OnTheJobTrainingGateway gateway, DataMapper mapper) {
    return new GetSessionCreationChecklistsUseCase(gateway, mapper);
  }
}
