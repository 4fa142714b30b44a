/*
 * Assembles the VideoPlayerExecutor for the player's presentation layer from eight dependencies.
 * These are four domain use cases (fetching URI data, reading the video position, saving progress
 * and closing the player), a content URL provider, a coroutine scope, a coroutine context provider
 * and an analytics logger. The use case types are built by the factories of the domain package
 * shown above. get resolves all eight providers and passes them, in constructor order, to
 * newInstance.
 */
package com.torleno.islearn.feature_video_player_impl.presentation;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_video_player_impl.domain.ClosePlayerUseCase;
import com.torleno.islearn.feature_video_player_impl.domain.GetUriDataUseCase;
import com.torleno.islearn.feature_video_player_impl.domain.GetVideoPositionUseCase;
import com.torleno.islearn.feature_video_player_impl.domain.SaveProgressUseCase;

import dagger.internal.Factory;

import ispring.islearn.core_play.domain.IContentUrlProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class VideoPlayerExecutor_Factory implements Factory<VideoPlayerExecutor> {
  private final Provider<GetUriDataUseCase> getUriDataProvider;

  private final Provider<GetVideoPositionUseCase> getVideoPositionProvider;

  /**
   * IContentUrlProvider is injected here directly and also into GetUriDataUseCase through that use
   * case's factory. Whether both receive the same object is decided by the providers, not by this
   * class.
   */
  private final Provider<IContentUrlProvider> contentUrlProvider;

  private final Provider<SaveProgressUseCase> saveProgressProvider;

  private final Provider<ClosePlayerUseCase> closePlayerProvider;

  /**
   * The scope is only taken from its provider and handed on. This factory neither creates nor
   * cancels it, so its lifetime belongs to whatever supplies the provider.
   */
  private final Provider<CoroutineScope> featureCoroutineScopeProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * The analytics logger is the only dependency here that none of the shown use case factories
   * takes.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public VideoPlayerExecutor_Factory(Provider<GetUriDataUseCase> getUriDataProvider,
      Provider<GetVideoPositionUseCase> getVideoPositionProvider,
      Provider<IContentUrlProvider> contentUrlProvider,
      Provider<SaveProgressUseCase> saveProgressProvider,
      Provider<ClosePlayerUseCase> closePlayerProvider,
      Provider<CoroutineScope> featureCoroutineScopeProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.getUriDataProvider = getUriDataProvider;
    this.getVideoPositionProvider = getVideoPositionProvider;
    this.contentUrlProvider = contentUrlProvider;
    this.saveProgressProvider = saveProgressProvider;
    this.closePlayerProvider = closePlayerProvider;
    this.featureCoroutineScopeProvider = featureCoroutineScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public VideoPlayerExecutor get() {
    // Arguments are evaluated left to right, from getUriDataProvider to analyticsLoggerProvider.
    // If a provider throws, the later ones are not called and no executor is built. Resolving a
    // use case provider may in turn trigger that use case's own factory and its dependencies.
    return newInstance(getUriDataProvider.get(), getVideoPositionProvider.get(), contentUrlProvider.get(), saveProgressProvider.get(), closePlayerProvider.get(), featureCoroutineScopeProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Same as the public constructor. The providers stay unresolved until get is called.
   */
  public static VideoPlayerExecutor_Factory create(Provider<GetUriDataUseCase> getUriDataProvider,
      Provider<GetVideoPositionUseCase> getVideoPositionProvider,
      Provider<IContentUrlProvider> contentUrlProvider,
      Provider<SaveProgressUseCase> saveProgressProvider,
      Provider<ClosePlayerUseCase> closePlayerProvider,
      Provider<CoroutineScope> featureCoroutineScopeProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new VideoPlayerExecutor_Factory(getUriDataProvider, getVideoPositionProvider, contentUrlProvider, saveProgressProvider, closePlayerProvider, featureCoroutineScopeProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * Each call constructs a new VideoPlayerExecutor. All eight parameter types differ, so a
   * reordered argument list fails to compile rather than swapping dependencies.
   */
  public static VideoPlayerExecutor newInstance(GetUriDataUseCase getUriDataUseCase,
      GetVideoPositionUseCase getVideoPositionUseCase, IContentUrlProvider contentUrlProvider,
      SaveProgressUseCase saveProgressUseCase, ClosePlayerUseCase closePlayerUseCase,
      CoroutineScope featureCoroutineScope, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger) {
    return new VideoPlayerExecutor(getUriDataUseCase, getVideoPositionUseCase, contentUrlProvider, saveProgressUseCase, closePlayerUseCase, featureCoroutineScope, coroutineContextProvider, analyticsLogger);
  }
}
