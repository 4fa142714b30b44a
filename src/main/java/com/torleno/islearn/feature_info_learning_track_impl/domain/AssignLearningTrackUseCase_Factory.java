/*
 * Builds AssignLearningTrackUseCase objects for the Dagger graph from four dependencies: an
 * analytics logger, the content and catalog repositories, and a coroutine context source. The
 * providers are stored once in the constructor. Each get() call resolves all four and passes them
 * to newInstance, which calls the use-case constructor directly.
 */
package com.torleno.islearn.feature_info_learning_track_impl.domain;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so the graph can use this object wherever a
 * Provider of the use case is expected.
 */
public final class AssignLearningTrackUseCase_Factory implements Factory<AssignLearningTrackUseCase> {
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public AssignLearningTrackUseCase_Factory(Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public AssignLearningTrackUseCase get() {
    // Each call builds a new use case, and nothing is cached here. The providers are resolved left
    // to right in constructor order, so whether dependencies are shared between instances depends
    // only on the providers passed in.
    return newInstance(analyticsLoggerProvider.get(), contentRepositoryProvider.get(), catalogRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static AssignLearningTrackUseCase_Factory create(
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AssignLearningTrackUseCase_Factory(analyticsLoggerProvider, contentRepositoryProvider, catalogRepositoryProvider, coroutineContextProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the use case without providers.
   * Arguments go to the constructor by position, in the same order that get() uses.
   */
  public static AssignLearningTrackUseCase newInstance(IAnalyticsLogger analyticsLogger,
      IContentRepository contentRepository, ICatalogRepository catalogRepository,
      CoroutineContextProvider coroutineContextProvider) {
    return new AssignLearningTrackUseCase(analyticsLogger, contentRepository, catalogRepository, coroutineContextProvider);
  }
}
