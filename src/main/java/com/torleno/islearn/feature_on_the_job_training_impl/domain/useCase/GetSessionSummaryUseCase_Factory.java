/*
 * Builds GetSessionSummaryUseCase for Dagger from three providers: the gateway, the mapper and the
 * sessions cache. The constructor keeps the providers. Each get() asks each provider for a value
 * and passes the three to newInstance in that order.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionSummaryUseCase_Factory implements Factory<GetSessionSummaryUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  private final Provider<DataMapper> mapperProvider;

  private final Provider<TrainingSessionsCache> cacheProvider;

  public GetSessionSummaryUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider, Provider<TrainingSessionsCache> cacheProvider) {
    this.gatewayProvider = gatewayProvider;
    this.mapperProvider = mapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetSessionSummaryUseCase get() {
    // This builds a new use case on every call. Whether its gateway, mapper and cache are shared
    // with other objects depends on what the providers return.
    return newInstance(gatewayProvider.get(), mapperProvider.get(), cacheProvider.get());
  }

  public static GetSessionSummaryUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider, Provider<DataMapper> mapperProvider, Provider<TrainingSessionsCache> cacheProvider) {
    return new GetSessionSummaryUseCase_Factory(gatewayProvider, mapperProvider, cacheProvider);
  }

  /**
   * Builds the use case from values already at hand, with no providers. The arguments follow the
   * constructor's order.
   */
  public static GetSessionSummaryUseCase newInstance(OnTheJobTrainingGateway gateway, DataMapper mapper, TrainingSessionsCache cache) {
    return new GetSessionSummaryUseCase(gateway, mapper, cache);
  }
}
