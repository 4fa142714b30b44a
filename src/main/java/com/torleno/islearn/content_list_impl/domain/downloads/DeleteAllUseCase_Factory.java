/*
 * Supplies DeleteAllUseCase to Dagger from three providers: downloader, coroutine context provider
 * and analytics logger. create stores the providers without resolving them. get resolves all three
 * and builds a new use case on every call through newInstance, which can also be called directly
 * with ready dependencies.
 */
package com.torleno.islearn.content_list_impl.domain.downloads;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAllUseCase_Factory implements Factory<DeleteAllUseCase> {
  private final Provider<IDownloader> downloaderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public DeleteAllUseCase_Factory(Provider<IDownloader> downloaderProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.downloaderProvider = downloaderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DeleteAllUseCase get() {
    // Providers are resolved in the order the use case constructor takes them: downloader, context
    // provider, logger.
    return newInstance(downloaderProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static DeleteAllUseCase_Factory create(Provider<IDownloader> downloaderProvider, Provider<CoroutineContextProvider> coroutineContextProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new DeleteAllUseCase_Factory(downloaderProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * The argument order here must match DeleteAllUseCase's constructor parameters.
   */
  public static DeleteAllUseCase newInstance(IDownloader downloader, CoroutineContextProvider coroutineContextProvider, IAnalyticsLogger analyticsLogger) {
    return new DeleteAllUseCase(downloader, coroutineContextProvider, analyticsLogger);
  }
}
