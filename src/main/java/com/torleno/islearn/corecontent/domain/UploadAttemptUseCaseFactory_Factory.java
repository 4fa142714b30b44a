/*
 * Builds UploadAttemptUseCaseFactory objects from four dependencies: local file storage, local
 * assignment storage, a homework gateway and an analytics logger. get resolves the four providers
 * in that order and hands them to newInstance. The assignment storage type is the same one
 * ClearContentUseCase_Factory injects, so both receive whatever instance that binding supplies.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway;
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only final providers and no cached result, so every get call constructs a new
 * UploadAttemptUseCaseFactory.
 */
public final class UploadAttemptUseCaseFactory_Factory implements Factory<UploadAttemptUseCaseFactory> {
  private final Provider<ILocalFilesStorage> fileStorageProvider;

  private final Provider<ILocalAssignmentStorage> homeworkStorageProvider;

  private final Provider<IHomeworkGateway> homeworkGatewayProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public UploadAttemptUseCaseFactory_Factory(Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<IHomeworkGateway> homeworkGatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.fileStorageProvider = fileStorageProvider;
    this.homeworkStorageProvider = homeworkStorageProvider;
    this.homeworkGatewayProvider = homeworkGatewayProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public UploadAttemptUseCaseFactory get() {
    return newInstance(fileStorageProvider.get(), homeworkStorageProvider.get(), homeworkGatewayProvider.get(), analyticsLoggerProvider.get());
  }

  public static UploadAttemptUseCaseFactory_Factory create(
      Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<ILocalAssignmentStorage> homeworkStorageProvider,
      Provider<IHomeworkGateway> homeworkGatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new UploadAttemptUseCaseFactory_Factory(fileStorageProvider, homeworkStorageProvider, homeworkGatewayProvider, analyticsLoggerProvider);
  }

  /**
   * The parameter order is file storage, assignment storage, gateway, logger. get relies on this
   * order when it forwards the resolved providers.
   */
  public static UploadAttemptUseCaseFactory newInstance(ILocalFilesStorage fileStorage,
      ILocalAssignmentStorage homeworkStorage, IHomeworkGateway homeworkGateway,
      IAnalyticsLogger analyticsLogger) {
    return new UploadAttemptUseCaseFactory(fileStorage, homeworkStorage, homeworkGateway, analyticsLogger);
  }
}
