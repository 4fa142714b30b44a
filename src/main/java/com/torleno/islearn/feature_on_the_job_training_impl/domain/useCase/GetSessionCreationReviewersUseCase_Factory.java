/*
 * Lets Dagger build GetSessionCreationReviewersUseCase from providers of the gateway and
 * DataMapper. get draws one value from each provider per call and hands both to the constructor,
 * so no use case is reused. create makes the factory from the two providers, and newInstance takes
 * ready objects and calls the constructor.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionCreationReviewersUseCase_Factory implements Factory<GetSessionCreationReviewersUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  private final Provider<DataMapper> mapperProvider;

  public GetSessionCreationReviewersUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetSessionCreationReviewersUseCase get() {
    return newInstance(gatewayProvider.get(), mapperProvider.get());
  }

  public static GetSessionCreationReviewersUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider) {
    return new GetSessionCreationReviewersUseCase_Factory(gatewayProvider, mapperProvider);
  }

  public static GetSessionCreationReviewersUseCase newInstance(OnTheJobTrainingGateway gateway, DataMapper mapper) {
    return new GetSessionCreationReviewersUseCase(gateway, mapper);
  }
}
