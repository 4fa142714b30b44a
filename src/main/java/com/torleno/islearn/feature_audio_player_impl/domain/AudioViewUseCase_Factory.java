/*
 * Creates AudioViewUseCase objects that need two values per call, the audio's MediaViewData and
 * its presenter, on top of eleven dependencies held as providers. get() takes the two per-call
 * values and asks every provider for one value each time, then passes all thirteen to newInstance
 * in constructor order. Each get() call yields a new use case. Whether the storages, repositories
 * and scope behind it are shared across calls depends on how the providers are bound.
 */
package com.torleno.islearn.feature_audio_player_impl.domain;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.corecontent.domain.model.MediaViewData;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import ispring.islearn.core_play.domain.IContentUrlProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The assisted factory's delegate: the audio and its presenter come with each call, the rest from
 * the providers.
 */
public final class AudioViewUseCase_Factory {
  /**
   * Supplies the user whose account and id go into each view's statistics and the online
   * start-position lookup.
   */
  private final Provider<IUserProvider> userProvider;

  /**
   * Supplies the repository that records the last view time on start and counts attempts on stop.
   */
  private final Provider<IContentRepository> contentRepositoryProvider;

  /**
   * Supplies the repository that pushes the view's statistics to the server when the audio stops.
   */
  private final Provider<IStatisticsRepository> statisticsRepositoryProvider;

  /**
   * Supplies the local statistics store written on start and by every progress save.
   */
  private final Provider<ILocalStatisticStorage> statisticsStorageProvider;

  private final Provider<ILocalEnrollmentStorage> enrollmentStorageProvider;

  /**
   * Supplies the kept view state, read for the offline start and the access key and rewritten with
   * each save.
   */
  private final Provider<ILocalContentViewStateStorage> viewStateStorageProvider;

  /**
   * Supplies the gateway that gives the portal's last view end time when online.
   */
  private final Provider<IStatisticsGateway> statisticsGatewayProvider;

  /**
   * Supplies the content address; the use case registers its expiry callback here and dismisses it
   * on stop.
   */
  private final Provider<IContentUrlProvider> contentUrlProvider;

  /**
   * Supplies the network state, which picks the start-position source and sets the statistics'
   * offline flag.
   */
  private final Provider<INetworkStateProvider> networkStateProvider;

  /**
   * Supplies the scope in which all of the use case's coroutines launch, including the stop's
   * server update, so its lifetime bounds them.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Supplies the coroutine contexts; the use case uses their main context to show errors.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Keeps the providers unread; nothing is resolved until get() is called.
   */
  public AudioViewUseCase_Factory(Provider<IUserProvider> userProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider,
      Provider<IContentUrlProvider> contentUrlProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.userProvider = userProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.statisticsStorageProvider = statisticsStorageProvider;
    this.enrollmentStorageProvider = enrollmentStorageProvider;
    this.viewStateStorageProvider = viewStateStorageProvider;
    this.statisticsGatewayProvider = statisticsGatewayProvider;
    this.contentUrlProvider = contentUrlProvider;
    this.networkStateProvider = networkStateProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * The two per-call values come first, then one value from each provider in constructor order; a
   * provider that throws stops the use case from being built.
   */
  public AudioViewUseCase get(MediaViewData viewData, IAudioServicePresenter presenter) {
    return newInstance(viewData, presenter, userProvider.get(), contentRepositoryProvider.get(), statisticsRepositoryProvider.get(), statisticsStorageProvider.get(), enrollmentStorageProvider.get(), viewStateStorageProvider.get(), statisticsGatewayProvider.get(), contentUrlProvider.get(), networkStateProvider.get(), coroutineScopeProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Wraps the given providers with no further checks.
   */
  public static AudioViewUseCase_Factory create(Provider<IUserProvider> userProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IStatisticsRepository> statisticsRepositoryProvider,
      Provider<ILocalStatisticStorage> statisticsStorageProvider,
      Provider<ILocalEnrollmentStorage> enrollmentStorageProvider,
      Provider<ILocalContentViewStateStorage> viewStateStorageProvider,
      Provider<IStatisticsGateway> statisticsGatewayProvider,
      Provider<IContentUrlProvider> contentUrlProvider,
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new AudioViewUseCase_Factory(userProvider, contentRepositoryProvider, statisticsRepositoryProvider, statisticsStorageProvider, enrollmentStorageProvider, viewStateStorageProvider, statisticsGatewayProvider, contentUrlProvider, networkStateProvider, coroutineScopeProvider, coroutineContextProvider);
  }

  /**
   * Builds a use case directly from values already in hand, with no providers involved.
   */
  public static AudioViewUseCase newInstance(MediaViewData viewData,
      IAudioServicePresenter presenter, IUserProvider userProvider,
      IContentRepository contentRepository, IStatisticsRepository statisticsRepository,
      ILocalStatisticStorage statisticsStorage, ILocalEnrollmentStorage enrollmentStorage,
      ILocalContentViewStateStorage viewStateStorage, IStatisticsGateway statisticsGateway,
      IContentUrlProvider contentUrlProvider, INetworkStateProvider networkStateProvider,
      CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider) {
    // The argument order must match AudioViewUseCase's constructor exactly, since several
    // parameters of the same kind sit next to each other.
    return new AudioViewUseCase(viewData, presenter, userProvider, contentRepository, statisticsRepository, statisticsStorage, enrollmentStorage, viewStateStorage, statisticsGateway, contentUrlProvider, networkStateProvider, coroutineScope, coroutineContextProvider);
  }
}
