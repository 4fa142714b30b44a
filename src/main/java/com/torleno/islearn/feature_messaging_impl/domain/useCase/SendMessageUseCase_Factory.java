/*
 * Dagger factory for SendMessageUseCase. It keeps one provider per constructor argument: gateway,
 * size check, file copier, files cache, analytics logger and coroutine context provider. get()
 * resolves all six and passes them to newInstance, which calls the constructor in that same order.
 * create() only stores the providers, so no dependency is resolved before get().
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.files.IFilesCache;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway;
import com.torleno.islearn.feature_messaging_impl.domain.FileCopier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  private final Provider<ChatGateway> gatewayProvider;

  /**
   * Supplies the size check that SendMessageUseCase runs on the local files before any upload.
   */
  private final Provider<CheckAttachmentsSizeUseCase> checkAttachmentsSizeProvider;

  private final Provider<FileCopier> fileCopierProvider;

  /**
   * Supplies the cache whose directory holds the temporary upload copies.
   */
  private final Provider<IFilesCache> filesCacheProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public SendMessageUseCase_Factory(Provider<ChatGateway> gatewayProvider,
      Provider<CheckAttachmentsSizeUseCase> checkAttachmentsSizeProvider,
      Provider<FileCopier> fileCopierProvider,
      Provider<IFilesCache> filesCacheProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.gatewayProvider = gatewayProvider;
    this.checkAttachmentsSizeProvider = checkAttachmentsSizeProvider;
    this.fileCopierProvider = fileCopierProvider;
    this.filesCacheProvider = filesCacheProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // The providers are resolved on every call, so each get() yields a new use case. The argument
    // order must match the Kotlin constructor, and since the six types differ, a mismatch does not
    // compile.
    return newInstance(gatewayProvider.get(), checkAttachmentsSizeProvider.get(), fileCopierProvider.get(), filesCacheProvider.get(), analyticsLoggerProvider.get(), coroutineContextProvider.get());
  }

  public static SendMessageUseCase_Factory create(Provider<ChatGateway> gatewayProvider,
      Provider<CheckAttachmentsSizeUseCase> checkAttachmentsSizeProvider,
      Provider<FileCopier> fileCopierProvider,
      Provider<IFilesCache> filesCacheProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new SendMessageUseCase_Factory(gatewayProvider, checkAttachmentsSizeProvider, fileCopierProvider, filesCacheProvider, analyticsLoggerProvider, coroutineContextProvider);
  }

  /**
   * Static builder for callers that already hold all six dependencies.
   */
  public static SendMessageUseCase newInstance(ChatGateway gateway,
      CheckAttachmentsSizeUseCase checkAttachmentsSize,
      FileCopier fileCopier,
      IFilesCache filesCache,
      IAnalyticsLogger analyticsLogger,
      CoroutineContextProvider coroutineContextProvider) {
    return new SendMessageUseCase(gateway, checkAttachmentsSize, fileCopier, filesCache, analyticsLogger, coroutineContextProvider);
  }
}
