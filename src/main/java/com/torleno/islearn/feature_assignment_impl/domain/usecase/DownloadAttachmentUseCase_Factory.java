/*
 * Builds DownloadAttachmentUseCase instances from a local assignment storage, a downloader, a
 * coroutine context provider and an analytics logger, as a Dagger Factory. Building the factory,
 * directly or through create, only stores the four providers and resolves nothing, so dependencies
 * are fetched only when get runs. Each get call pulls one value from every provider and hands them
 * to newInstance, which calls the use case constructor, so each call yields a new use case object.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase;

import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAttachmentUseCase_Factory implements Factory<DownloadAttachmentUseCase> {
  private final Provider<ILocalAssignmentStorage> assignmentStorageProvider;

  private final Provider<IDownloader> downloaderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public DownloadAttachmentUseCase_Factory(
      Provider<ILocalAssignmentStorage> assignmentStorageProvider,
      Provider<IDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.assignmentStorageProvider = assignmentStorageProvider;
    this.downloaderProvider = downloaderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DownloadAttachmentUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // storage, downloader, context, logger; this order must follow newInstance's parameters
    // because all four are passed by position.
    return newInstance(assignmentStorageProvider.get(), downloaderProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static DownloadAttachmentUseCase_Factory create(
      Provider<ILocalAssignmentStorage> assignmentStorageProvider,
      Provider<IDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new DownloadAttachmentUseCase_Factory(assignmentStorageProvider, downloaderProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the four
   * dependencies.
   */
  public static DownloadAttachmentUseCase newInstance(ILocalAssignmentStorage assignmentStorage,
      IDownloader downloader, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger) {
    return new DownloadAttachmentUseCase(assignmentStorage, downloader, coroutineContextProvider, analyticsLogger);
  }
}
