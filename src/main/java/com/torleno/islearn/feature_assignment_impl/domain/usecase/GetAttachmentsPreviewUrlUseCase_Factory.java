/*
 * Builds GetAttachmentsPreviewUrlUseCase instances from local file storage, assignment settings, a
 * coroutine context provider and an analytics logger, as a Dagger Factory. The constructor and
 * create only hold the providers, while get resolves all four at call time and forwards them to
 * newInstance, which constructs a new use case on each call. AttachmentMapper_Factory takes a
 * provider of this same use case type, which is the type this factory supplies.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase;

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAttachmentsPreviewUrlUseCase_Factory implements Factory<GetAttachmentsPreviewUrlUseCase> {
  private final Provider<ILocalFilesStorage> filesStorageProvider;

  private final Provider<IAssignmentSettings> settingsProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public GetAttachmentsPreviewUrlUseCase_Factory(
      Provider<ILocalFilesStorage> filesStorageProvider,
      Provider<IAssignmentSettings> settingsProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.filesStorageProvider = filesStorageProvider;
    this.settingsProvider = settingsProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public GetAttachmentsPreviewUrlUseCase get() {
    // Arguments go by position into newInstance, so the provider order here, files storage then
    // settings then context then logger, has to follow its parameter list.
    return newInstance(filesStorageProvider.get(), settingsProvider.get(), coroutineContextProvider.get(), analyticsLoggerProvider.get());
  }

  public static GetAttachmentsPreviewUrlUseCase_Factory create(
      Provider<ILocalFilesStorage> filesStorageProvider,
      Provider<IAssignmentSettings> settingsProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new GetAttachmentsPreviewUrlUseCase_Factory(filesStorageProvider, settingsProvider, coroutineContextProvider, analyticsLoggerProvider);
  }

  /**
   * Lets callers construct the use case directly from dependencies they have already resolved,
   * without any providers.
   */
  public static GetAttachmentsPreviewUrlUseCase newInstance(ILocalFilesStorage filesStorage,
      IAssignmentSettings settings, CoroutineContextProvider coroutineContextProvider,
      IAnalyticsLogger analyticsLogger) {
    return new GetAttachmentsPreviewUrlUseCase(filesStorage, settings, coroutineContextProvider, analyticsLogger);
  }
}
