/*
 * Supplies GetUriDataUseCase instances from four dependencies: a content URL provider, a local
 * statistic storage, a content repository and a ViewStatisticsFactory. The public constructor and
 * create both store the providers without resolving them. get then resolves all four and hands
 * them to newInstance, which calls the use case constructor with them in the same order.
 * ViewStatisticsFactory comes from this package and is built by its own factory, shown below, from
 * four further dependencies.
 */
package com.torleno.islearn.feature_video_player_impl.domain;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;

import dagger.internal.Factory;

import ispring.islearn.core_play.domain.IContentUrlProvider;

import javax.inject.Provider;

public final class GetUriDataUseCase_Factory implements Factory<GetUriDataUseCase> {
  private final Provider<IContentUrlProvider> contentUrlProvider;

  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  /**
   * This provider yields a ViewStatisticsFactory object, not statistics. The use case receives
   * that factory object as its dependency.
   */
  private final Provider<ViewStatisticsFactory> viewStatisticsFactoryProvider;

  public GetUriDataUseCase_Factory(Provider<IContentUrlProvider> contentUrlProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ViewStatisticsFactory> viewStatisticsFactoryProvider) {
    this.contentUrlProvider = contentUrlProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.viewStatisticsFactoryProvider = viewStatisticsFactoryProvider;
  }

  @Override
  public GetUriDataUseCase get() {
    // The four dependency types are all distinct. Passing them in the wrong order would therefore
    // fail to compile rather than wire the wrong object.
    return newInstance(contentUrlProvider.get(), statisticsStorageProvider.get(), contentRepositoryProvider.get(), viewStatisticsFactoryProvider.get());
  }

  public static GetUriDataUseCase_Factory create(Provider<IContentUrlProvider> contentUrlProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ViewStatisticsFactory> viewStatisticsFactoryProvider) {
    // No dependency is built here; resolution waits until get is called.
    return new GetUriDataUseCase_Factory(contentUrlProvider, statisticsStorageProvider, contentRepositoryProvider, viewStatisticsFactoryProvider);
  }

  public static GetUriDataUseCase newInstance(IContentUrlProvider contentUrlProvider,
      ILocalStatisticStorage statisticsStorage, IContentRepository contentRepository,
      ViewStatisticsFactory viewStatisticsFactory) {
    return new GetUriDataUseCase(contentUrlProvider, statisticsStorage, contentRepository, viewStatisticsFactory);
  }
}
