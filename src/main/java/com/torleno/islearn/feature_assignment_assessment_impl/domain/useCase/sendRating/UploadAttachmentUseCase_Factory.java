/*
 * Constructs UploadAttachmentUseCase for Dagger from five providers: the rating gateway, a file
 * copier, a files cache, an analytics logger and a coroutine context provider. The constructor
 * only keeps the providers. Each get call resolves all of them and passes the values to
 * newInstance, producing a new use case per call. create is the static entry that wraps providers
 * without resolving them.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.files.FileCopier;
import com.torleno.islearn.coreutils.files.IFilesCache;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IRateAttemptGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadAttachmentUseCase_Factory implements Factory<UploadAttachmentUseCase> {
  private final Provider<IRateAttemptGateway> gatewayProvider;

  private final Provider<FileCopier> fileCopierProvider;

  private final Provider<IFilesCache> filesCacheProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public UploadAttachmentUseCase_Factory(Provider<IRateAttemptGateway> gatewayProvider, Provider<FileCopier> fileCopierProvider, Provider<IFilesCache> filesCacheProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.gatewayProvider = gatewayProvider;
    this.fileCopierProvider = fileCopierProvider;
    this.filesCacheProvider = filesCacheProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public UploadAttachmentUseCase get() {
    // Values are passed in constructor order: gateway, copier, cache, logger, context provider.
    // All five types differ, so a mismatch fails to compile instead of silently sending one
    // dependency where another belongs.
    return newInstance(gatewayProvider.get(), fileCopierProvider.get(), filesCacheProvider.get(), analyticsLoggerProvider.get(), coroutineContextProviderProvider.get());
  }

  public static UploadAttachmentUseCase_Factory create(Provider<IRateAttemptGateway> gatewayProvider, Provider<FileCopier> fileCopierProvider, Provider<IFilesCache> filesCacheProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new UploadAttachmentUseCase_Factory(gatewayProvider, fileCopierProvider, filesCacheProvider, analyticsLoggerProvider, coroutineContextProviderProvider);
  }

  /**
   * Public and static, so other Dagger code can build the use case directly from resolved values
   * without a factory object.
   */
  public static UploadAttachmentUseCase newInstance(IRateAttemptGateway gateway, FileCopier fileCopier, IFilesCache filesCache, IAnalyticsLogger analyticsLogger, CoroutineContextProvider coroutineContextProvider) {
    return new UploadAttachmentUseCase(gateway, fileCopier, filesCache, analyticsLogger, coroutineContextProvider);
  }
}
