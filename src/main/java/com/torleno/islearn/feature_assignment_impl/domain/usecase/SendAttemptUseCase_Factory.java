/*
 * Builds SendAttemptUseCase instances from six dependencies, as a Dagger Factory: a content
 * repository, local enrollment properties storage, local attempt draft storage, an upload attempt
 * use case, an analytics logger and a coroutine context provider. The constructor and create only
 * store the providers. Each get call resolves all six and passes them to newInstance, which calls
 * the SendAttemptUseCase constructor, so every call returns a new object. Unlike the attachment
 * use case factories in this package, every parameter list here puts the logger before the
 * coroutine context provider.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage;
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendAttemptUseCase_Factory implements Factory<SendAttemptUseCase> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider;

  private final Provider<ILocalAttemptDraftStorage> draftStorageProvider;

  /**
   * The upload step arrives as the IUploadAttemptUseCase interface, so the send use case receives
   * whatever implementation this provider returns rather than a fixed class.
   */
  private final Provider<IUploadAttemptUseCase> uploadAttemptUseCaseProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public SendAttemptUseCase_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalAttemptDraftStorage> draftStorageProvider,
      Provider<IUploadAttemptUseCase> uploadAttemptUseCaseProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.enrollmentPropertiesStorageProvider = enrollmentPropertiesStorageProvider;
    this.draftStorageProvider = draftStorageProvider;
    this.uploadAttemptUseCaseProvider = uploadAttemptUseCaseProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public SendAttemptUseCase get() {
    // Six values go by position into newInstance, so the order here must stay content repository,
    // enrollment storage, draft storage, upload use case, logger, context, matching the
    // SendAttemptUseCase constructor.
    return newInstance(contentRepositoryProvider.get(), enrollmentPropertiesStorageProvider.get(), draftStorageProvider.get(), uploadAttemptUseCaseProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static SendAttemptUseCase_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILocalEnrollmentPropertiesStorage> enrollmentPropertiesStorageProvider,
      Provider<ILocalAttemptDraftStorage> draftStorageProvider,
      Provider<IUploadAttemptUseCase> uploadAttemptUseCaseProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new SendAttemptUseCase_Factory(contentRepositoryProvider, enrollmentPropertiesStorageProvider, draftStorageProvider, uploadAttemptUseCaseProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  /**
   * Lets callers build the use case from dependencies they have already resolved, without going
   * through providers.
   */
  public static SendAttemptUseCase newInstance(IContentRepository contentRepository,
      ILocalEnrollmentPropertiesStorage enrollmentPropertiesStorage,
      ILocalAttemptDraftStorage draftStorage, IUploadAttemptUseCase uploadAttemptUseCase,
      IAnalyticsLogger analyticsLogger, CoroutineContextProvider coroutineContextProvider) {
    return new SendAttemptUseCase(contentRepository, enrollmentPropertiesStorage, draftStorage, uploadAttemptUseCase, analyticsLogger, coroutineContextProvider);
  }
}
