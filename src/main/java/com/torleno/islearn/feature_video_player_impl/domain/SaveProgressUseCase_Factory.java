/*
 * Creates SaveProgressUseCase objects from a ViewStatisticsFactory, a local statistic storage and
 * a local content view state storage. The constructor and create are interchangeable ways to build
 * the factory itself. get resolves the three providers and passes them through newInstance to the
 * use case constructor. The ViewStatisticsFactory argument is itself assembled from four more
 * dependencies by ViewStatisticsFactory_Factory in this package.
 */
package com.torleno.islearn.feature_video_player_impl.domain;

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveProgressUseCase_Factory implements Factory<SaveProgressUseCase> {
  private final Provider<ViewStatisticsFactory> viewStatisticsFactoryProvider;

  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  public SaveProgressUseCase_Factory(Provider<ViewStatisticsFactory> viewStatisticsFactoryProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider) {
    this.viewStatisticsFactoryProvider = viewStatisticsFactoryProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
  }

  @Override
  public SaveProgressUseCase get() {
    // The providers are read in declaration order on every call. If one of them throws, the ones
    // after it are skipped.
    return newInstance(viewStatisticsFactoryProvider.get(), statisticsStorageProvider.get(), viewStateStorageProvider.get());
  }

  public static SaveProgressUseCase_Factory create(
      Provider<ViewStatisticsFactory> viewStatisticsFactoryProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider) {
    return new SaveProgressUseCase_Factory(viewStatisticsFactoryProvider, statisticsStorageProvider, viewStateStorageProvider);
  }

  public static SaveProgressUseCase newInstance(ViewStatisticsFactory viewStatisticsFactory,
      ILocalStatisticStorage statisticsStorage, ILocalContentViewStateStorage viewStateStorage) {
    // A new SaveProgressUseCase is created on each call. Nothing is cached in this factory.
    return new SaveProgressUseCase(viewStatisticsFactory, statisticsStorage, viewStateStorage);
  }
}
