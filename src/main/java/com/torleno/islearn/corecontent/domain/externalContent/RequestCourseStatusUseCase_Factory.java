/*
 * Supplies Dagger with RequestCourseStatusUseCase objects, which need a coroutine context provider
 * and an IStatisticsRepository. Both providers are stored at construction. Each get resolves them,
 * context provider first, and passes the two values to newInstance, which calls the target
 * constructor.
 */
package com.torleno.islearn.corecontent.domain.externalContent;

import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestCourseStatusUseCase_Factory implements Factory<RequestCourseStatusUseCase> {
  /**
   * Holds a Provider of CoroutineContextProvider, not a context provider itself. Its get yields
   * the CoroutineContextProvider handed to the use case.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  public RequestCourseStatusUseCase_Factory(
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
  }

  /**
   * Creates a new RequestCourseStatusUseCase per call, since newInstance always uses new. Both
   * providers are read on every call.
   */
  @Override
  public RequestCourseStatusUseCase get() {
    return newInstance(coroutineContextProvider.get(), statisticsRepositoryProvider.get());
  }

  public static RequestCourseStatusUseCase_Factory create(
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider) {
    return new RequestCourseStatusUseCase_Factory(coroutineContextProvider, statisticsRepositoryProvider);
  }

  /**
   * Builds the use case from concrete values without any provider. The argument order must match
   * the target constructor.
   */
  public static RequestCourseStatusUseCase newInstance(
      CoroutineContextProvider coroutineContextProvider,
      IStatisticsRepository statisticsRepository) {
    return new RequestCourseStatusUseCase(coroutineContextProvider, statisticsRepository);
  }
}
