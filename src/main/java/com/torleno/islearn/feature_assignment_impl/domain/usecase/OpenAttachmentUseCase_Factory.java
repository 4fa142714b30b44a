/*
 * Builds OpenAttachmentUseCase instances from local assignment storage, a content file repository,
 * a coroutine context provider and an analytics logger, as a Dagger Factory. Its shape mirrors
 * DownloadAttachmentUseCase_Factory, except that the second dependency is a file repository rather
 * than a downloader. Nothing is resolved when the factory is built through the constructor or
 * create. Each get call fetches all four dependencies and passes them to newInstance, producing a
 * new use case per call.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase;

import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IContentFileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenAttachmentUseCase_Factory implements Factory<OpenAttachmentUseCase> {
  private final Provider<ILocalAssignmentStorage> assignmentStorageProvider;

  private final Provider<IContentFileRepository> fileRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OpenAttachmentUseCase_Factory(
      Provider<ILocalAssignmentStorage> assignmentStorageProvider,
      Provider<IContentFileRepository> fileRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.assignmentStorageProvider = assignmentStorageProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public OpenAttachmentUseCase get() {
    // The four provider results are taken in the exact order of newInstance's parameters, since
    // they are passed by position to the OpenAttachmentUseCase constructor.
    return newInstance(assignmentStorageProvider.get(), fileRepositoryProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static OpenAttachmentUseCase_Factory create(
      Provider<ILocalAssignmentStorage> assignmentStorageProvider,
      Provider<IContentFileRepository> fileRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OpenAttachmentUseCase_Factory(assignmentStorageProvider, fileRepositoryProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * Static path that builds the use case from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static OpenAttachmentUseCase newInstance(ILocalAssignmentStorage assignmentStorage,
      IContentFileRepository fileRepository, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger) {
    return new OpenAttachmentUseCase(assignmentStorage, fileRepository, coroutineContextProvider, analyticsLogger);
  }
}
