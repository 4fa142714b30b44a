/*
 * Supplies Dagger with CancelDownloadContentUseCaseFactory objects built from four dependencies:
 * the content download analytics delegate, the downloader, the coroutine context provider and the
 * analytics logger. The constructor and create only store the providers. Each get reads one value
 * from every provider and passes the four values to newInstance, which calls the target
 * constructor.
 */
package com.torleno.islearn.corecontent.domain.downloads;

import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelDownloadContentUseCaseFactory_Factory implements Factory<CancelDownloadContentUseCaseFactory> {
  /**
   * Kept as a Provider rather than a resolved value, so the dependency is looked up only when get
   * runs, not when this factory is built.
   */
  private final Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider;

  private final Provider<IDownloader> downloaderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public CancelDownloadContentUseCaseFactory_Factory(
      Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider,
      Provider<IDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.contentDownloadLoggerDelegateProvider = contentDownloadLoggerDelegateProvider;
    this.downloaderProvider = downloaderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Returns a fresh object on each call because newInstance always uses new. Whether the four
   * dependencies are shared between calls depends on how each provider is bound. Java evaluates
   * the arguments left to right, so the delegate provider is read first and the analytics logger
   * last.
   */
  @Override
  public CancelDownloadContentUseCaseFactory get() {
    return newInstance(contentDownloadLoggerDelegateProvider.get(), downloaderProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the providers without calling any of them. A null provider is
   * stored as is and fails with NullPointerException only when get dereferences it.
   */
  public static CancelDownloadContentUseCaseFactory_Factory create(
      Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider,
      Provider<IDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new CancelDownloadContentUseCaseFactory_Factory(contentDownloadLoggerDelegateProvider, downloaderProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * Builds the object straight from ready values, bypassing the providers. The argument order must
   * stay aligned with the target constructor's parameters.
   */
  public static CancelDownloadContentUseCaseFactory newInstance(
      ContentDownloadAnalyticsLoggerDelegate contentDownloadLoggerDelegate,
      IDownloader downloader, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger) {
    return new CancelDownloadContentUseCaseFactory(contentDownloadLoggerDelegate, downloader, coroutineContextProvider, analyticsLogger);
  }
}
