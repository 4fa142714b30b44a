/*
 * Supplies PlayInteractorFactory for dependency injection from twelve providers: statistics
 * repository and local statistics storage, user provider, view state storage, analytics logger,
 * content repository, tincan repository, coroutine context provider, statistics controller
 * factory, content URL provider, content gateway and file repository. The constructor stores them.
 * get() resolves all twelve and passes them to newInstance, which calls the PlayInteractorFactory
 * constructor in the same order. create() wraps the providers for the object graph, and
 * newInstance() builds from values already in hand.
 */
package com.torleno.islearn.play.di;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.courses.IContentGateway;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IFileRepository;
import com.torleno.islearn.play.domain.spring.ISpringViewStatisticsControllerFactory;
import com.torleno.islearn.play.domain.tincan.ITincanRepository;

import dagger.internal.Factory;

import ispring.islearn.core_play.domain.IContentUrlProvider;

import javax.inject.Provider;

public final class PlayInteractorFactory_Factory implements Factory<PlayInteractorFactory> {
  /**
   * Every field is a provider, so a dependency is fetched when get() runs, not when this factory
   * is built, and a failure inside any provider surfaces from get().
   */
  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  /**
   * Holds a Provider of IUserProvider, so calling get() on it yields the IUserProvider itself.
   */
  private final Provider<IUserProvider> userProvider;

  /**
   * Kept apart from statisticsRepositoryProvider because the interactor factory receives both the
   * IStatisticsRepository and the ILocalStatisticStorage.
   */
  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ITincanRepository> tincanRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<ISpringViewStatisticsControllerFactory> springViewStatisticsControllerFactoryProvider;

  private final Provider<IContentUrlProvider> contentUrlProvider;

  private final Provider<IContentGateway> contentGatewayProvider;

  private final Provider<IFileRepository> fileRepositoryProvider;

  /**
   * Assignment only; no provider is called here, so building this factory does no dependency
   * lookups.
   */
  public PlayInteractorFactory_Factory(
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<IUserProvider> userProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ITincanRepository> tincanRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ISpringViewStatisticsControllerFactory> springViewStatisticsControllerFactoryProvider,
      Provider<IContentUrlProvider> contentUrlProvider,
      Provider<IContentGateway> contentGatewayProvider,
      Provider<IFileRepository> fileRepositoryProvider) {
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.userProvider = userProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.tincanRepositoryProvider = tincanRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.springViewStatisticsControllerFactoryProvider = springViewStatisticsControllerFactoryProvider;
    this.contentUrlProvider = contentUrlProvider;
    this.contentGatewayProvider = contentGatewayProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  /**
   * Each call fetches all twelve dependencies in field order and returns a new
   * PlayInteractorFactory. Dependencies are shared between calls only where a provider returns the
   * same instance.
   */
  @Override
  public PlayInteractorFactory get() {
    return newInstance(statisticsRepositoryProvider.get(), userProvider.get(), statisticsStorageProvider.get(), viewStateStorageProvider.get(), analyticsLoggerProvider.get(), contentRepositoryProvider.get(), tincanRepositoryProvider.get(), coroutineContextProvider.get(), springViewStatisticsControllerFactoryProvider.get(), contentUrlProvider.get(), contentGatewayProvider.get(), fileRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor used when the graph is wired; it captures the twelve
   * providers without resolving any.
   */
  public static PlayInteractorFactory_Factory create(
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<IUserProvider> userProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ITincanRepository> tincanRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ISpringViewStatisticsControllerFactory> springViewStatisticsControllerFactoryProvider,
      Provider<IContentUrlProvider> contentUrlProvider,
      Provider<IContentGateway> contentGatewayProvider,
      Provider<IFileRepository> fileRepositoryProvider) {
    return new PlayInteractorFactory_Factory(statisticsRepositoryProvider, userProvider, statisticsStorageProvider, viewStateStorageProvider, analyticsLoggerProvider, contentRepositoryProvider, tincanRepositoryProvider, coroutineContextProvider, springViewStatisticsControllerFactoryProvider, contentUrlProvider, contentGatewayProvider, fileRepositoryProvider);
  }

  /**
   * Parameter order here, in get(), in create() and in the constructor call must stay aligned with
   * the PlayInteractorFactory constructor.
   */
  public static PlayInteractorFactory newInstance(IStatisticsRepository statisticsRepository,
      IUserProvider userProvider, ILocalStatisticStorage statisticsStorage,
      ILocalContentViewStateStorage viewStateStorage, IAnalyticsLogger analyticsLogger,
      IContentRepository contentRepository, ITincanRepository tincanRepository,
      CoroutineContextProvider coroutineContextProvider,
      ISpringViewStatisticsControllerFactory springViewStatisticsControllerFactory,
      IContentUrlProvider contentUrlProvider, IContentGateway contentGateway,
      IFileRepository fileRepository) {
    // Arguments pass through unchanged with no null check, unlike the PlayModule factories, which
    // wrap module results in Preconditions.checkNotNullFromProvides.
    return new PlayInteractorFactory(statisticsRepository, userProvider, statisticsStorage, viewStateStorage, analyticsLogger, contentRepository, tincanRepository, coroutineContextProvider, springViewStatisticsControllerFactory, contentUrlProvider, contentGateway, fileRepository);
  }
}
