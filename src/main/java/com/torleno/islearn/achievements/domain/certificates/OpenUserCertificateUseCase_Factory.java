/*
 * Creates OpenUserCertificateUseCase from a certificate downloader and an analytics logger.
 * ICertificateDownloader is referenced without an import because it lives in this same package.
 * get() resolves the downloader first, then the logger, and builds a new use case through
 * newInstance each time.
 */
package com.torleno.islearn.achievements.domain.certificates;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenUserCertificateUseCase_Factory implements Factory<OpenUserCertificateUseCase> {
  private final Provider<ICertificateDownloader> downloaderProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public OpenUserCertificateUseCase_Factory(
      Provider<ICertificateDownloader> downloaderProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.downloaderProvider = downloaderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public OpenUserCertificateUseCase get() {
    // A failure in the downloader's Provider stops the call before the logger's Provider is
    // reached.
    return newInstance(downloaderProvider.get(), analyticsLoggerProvider.get());
  }

  public static OpenUserCertificateUseCase_Factory create(
      Provider<ICertificateDownloader> downloaderProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new OpenUserCertificateUseCase_Factory(downloaderProvider, analyticsLoggerProvider);
  }

  public static OpenUserCertificateUseCase newInstance(ICertificateDownloader downloader,
      IAnalyticsLogger analyticsLogger) {
    return new OpenUserCertificateUseCase(downloader, analyticsLogger);
  }
}
