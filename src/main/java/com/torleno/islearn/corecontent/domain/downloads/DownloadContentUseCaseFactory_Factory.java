/*
 * Supplies Dagger with DownloadContentUseCaseFactory objects. These need the same four
 * dependencies as the cancel and delete factories, plus a LearningPathRepository and an
 * IJSConnectorRefresher. The providers are only stored at construction. Each get resolves all six,
 * in field order, and passes them to newInstance, which calls the target constructor. Adding or
 * reordering a dependency means updating the fields, both constructors, create, get and
 * newInstance together, or the arguments will no longer line up.
 */
package com.torleno.islearn.corecontent.domain.downloads;

import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate;
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadContentUseCaseFactory_Factory implements Factory<DownloadContentUseCaseFactory> {
  /**
   * Each field is a Provider so that no dependency is built until get is called. Building this
   * factory therefore never triggers repository or downloader creation.
   */
  private final Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider;

  private final Provider<IDownloader> downloaderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Holds the first of the two providers that the cancel and delete factories lack. It feeds the
   * fifth argument of newInstance.
   */
  private final Provider<LearningPathRepository> learningPathRepositoryProvider;

  /**
   * Feeds the sixth and last argument of newInstance. Like the other fields, it is never
   * null-checked here.
   */
  private final Provider<IJSConnectorRefresher> jsConnectorRefresherProvider;

  public DownloadContentUseCaseFactory_Factory(
      Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider,
      Provider<IDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LearningPathRepository> learningPathRepositoryProvider,
      Provider<IJSConnectorRefresher> jsConnectorRefresherProvider) {
    this.contentDownloadLoggerDelegateProvider = contentDownloadLoggerDelegateProvider;
    this.downloaderProvider = downloaderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.learningPathRepositoryProvider = learningPathRepositoryProvider;
    this.jsConnectorRefresherProvider = jsConnectorRefresherProvider;
  }

  /**
   * Reads all six providers once per call, left to right from the analytics delegate through to
   * the JS connector refresher. It returns a new DownloadContentUseCaseFactory each time, because
   * newInstance always uses new. Whether the dependencies themselves are shared between calls
   * depends on how each provider is bound.
   */
  @Override
  public DownloadContentUseCaseFactory get() {
    return newInstance(contentDownloadLoggerDelegateProvider.get(), downloaderProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get(), learningPathRepositoryProvider.get(), jsConnectorRefresherProvider.get());
  }

  /**
   * Wraps the six providers without calling any of them. A null provider surfaces only as a
   * NullPointerException at the first get.
   */
  public static DownloadContentUseCaseFactory_Factory create(
      Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider,
      Provider<IDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LearningPathRepository> learningPathRepositoryProvider,
      Provider<IJSConnectorRefresher> jsConnectorRefresherProvider) {
    return new DownloadContentUseCaseFactory_Factory(contentDownloadLoggerDelegateProvider, downloaderProvider, coroutineContextProvider, analyticsLoggerProvider, learningPathRepositoryProvider, jsConnectorRefresherProvider);
  }

  /**
   * Builds the object from already resolved values and skips the providers entirely. Its six
   * parameters follow the target constructor's order.
   */
  public static DownloadContentUseCaseFactory newInstance(
      ContentDownloadAnalyticsLoggerDelegate contentDownloadLoggerDelegate,
      IDownloader downloader, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger, LearningPathRepository learningPathRepository,
      IJSConnectorRefresher jsConnectorRefresher) {
    return new DownloadContentUseCaseFactory(contentDownloadLoggerDelegate, downloader, coroutineContextProvider, analyticsLogger, learningPathRepository, jsConnectorRefresher);
  }
}
