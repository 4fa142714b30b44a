/*
 * Builds ClosePlayerUseCase objects for dependency injection from a content repository and a
 * statistics repository. The constructor or create stores the two providers, get resolves both,
 * and newInstance passes them to the use case constructor.
 */
package com.torleno.islearn.feature_video_player_impl.domain;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosePlayerUseCase_Factory implements Factory<ClosePlayerUseCase> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  public ClosePlayerUseCase_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
  }

  @Override
  public ClosePlayerUseCase get() {
    // Both providers are read again on every call. Whether the repositories are shared or fresh
    // each time depends on those providers, not on this factory.
    return newInstance(contentRepositoryProvider.get(), statisticsRepositoryProvider.get());
  }

  public static ClosePlayerUseCase_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider) {
    return new ClosePlayerUseCase_Factory(contentRepositoryProvider, statisticsRepositoryProvider);
  }

  /**
   * newInstance lets a caller that already holds both repositories build the use case without
   * providers.
   */
  public static ClosePlayerUseCase newInstance(IContentRepository contentRepository,
      IStatisticsRepository statisticsRepository) {
    return new ClosePlayerUseCase(contentRepository, statisticsRepository);
  }
}
