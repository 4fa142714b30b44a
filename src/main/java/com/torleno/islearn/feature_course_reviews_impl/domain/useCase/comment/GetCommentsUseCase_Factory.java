/*
 * Dagger factory that makes a new GetCommentsUseCase on each get from three providers: the
 * comments gateway, the data mapper and the comments cache.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment;

import com.torleno.islearn.feature_course_reviews_impl.data.CourseReviewCommentsCache;
import com.torleno.islearn.feature_course_reviews_impl.data.DataMapper;
import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommentsUseCase_Factory implements Factory<GetCommentsUseCase> {
  private final Provider<ICommentsGateway> gatewayProvider;

  private final Provider<DataMapper> dataMapperProvider;

  /**
   * The cache is requested anew on every get. Whether use cases from different calls see the same
   * cached comments therefore depends on the scope of the cache's binding.
   */
  private final Provider<CourseReviewCommentsCache> cacheProvider;

  public GetCommentsUseCase_Factory(Provider<ICommentsGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider, Provider<CourseReviewCommentsCache> cacheProvider) {
    this.gatewayProvider = gatewayProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GetCommentsUseCase get() {
    // The providers are resolved in the constructor's order: gateway, mapper, cache.
    return newInstance(gatewayProvider.get(), dataMapperProvider.get(), cacheProvider.get());
  }

  public static GetCommentsUseCase_Factory create(Provider<ICommentsGateway> gatewayProvider, Provider<DataMapper> dataMapperProvider, Provider<CourseReviewCommentsCache> cacheProvider) {
    return new GetCommentsUseCase_Factory(gatewayProvider, dataMapperProvider, cacheProvider);
  }

  /**
   * Static path for a component that already holds all three objects and needs no Providers.
   */
  public static GetCommentsUseCase newInstance(ICommentsGateway gateway, DataMapper dataMapper, CourseReviewCommentsCache cache) {
    return new GetCommentsUseCase(gateway, dataMapper, cache);
  }
}
