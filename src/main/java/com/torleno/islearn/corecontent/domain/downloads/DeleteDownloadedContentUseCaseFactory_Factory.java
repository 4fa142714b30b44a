/*
 * Supplies Dagger with DeleteDownloadedContentUseCaseFactory objects that need the download
 * analytics delegate, the downloader, the coroutine context provider and the analytics logger. The
 * wiring is two-step. Construction through create or the constructor stores the four providers
 * untouched. Each later get resolves them and forwards the results to newInstance, which calls the
 * target constructor.
 */
package com.torleno.islearn.corecontent.domain.downloads;

import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDownloadedContentUseCaseFactory_Factory implements Factory<DeleteDownloadedContentUseCaseFactory> {
  /**
   * Stored as a Provider so resolution is deferred. Building this factory never forces the
   * delegate, or anything it depends on, to be created.
   */
  private final Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider;

  private final Provider<IDownloader> downloaderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public DeleteDownloadedContentUseCaseFactory_Factory(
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
   * Each call yields a new DeleteDownloadedContentUseCaseFactory, since newInstance ends in new.
   * The four provider reads happen in parameter order on every call, so a provider with side
   * effects on get runs them once per call.
   */
  @Override
  public DeleteDownloadedContentUseCaseFactory get() {
    return newInstance(contentDownloadLoggerDelegateProvider.get(), downloaderProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Only wraps the given providers. No dependency is resolved here, and a null provider is not
   * caught until get calls it.
   */
  public static DeleteDownloadedContentUseCaseFactory_Factory create(
      Provider<ContentDownloadAnalyticsLoggerDelegate> contentDownloadLoggerDelegateProvider,
      Provider<IDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new DeleteDownloadedContentUseCaseFactory_Factory(contentDownloadLoggerDelegateProvider, downloaderProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * Lets callers build the use case factory from concrete instances with no providers involved.
   * The parameter order mirrors the target constructor and must change with it.
   */
  public static DeleteDownloadedContentUseCaseFactory newInstance(
      ContentDownloadAnalyticsLoggerDelegate contentDownloadLoggerDelegate,
      IDownloader downloader, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger) {
    return new DeleteDownloadedContentUseCaseFactory(contentDownloadLoggerDelegate, downloader, coroutineContextProvider, analyticsLogger);
  }
}
