/*
 * Builds DownloadReportUseCase from two injected providers, one for the report URL refresh
 * producer and one for the download manager. Both are resolved only when get is called, so this
 * factory holds no instances of its own. The static newInstance builds the use case from
 * dependencies that are already resolved. The static create wraps providers in a new factory.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport;

import com.torleno.core_download_utils.IAttachmentsDownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadReportUseCase_Factory implements Factory<DownloadReportUseCase> {
  private final Provider<ReportUrlRefreshProducer> reportUrlRefreshProducerProvider;

  private final Provider<IAttachmentsDownloadManager> downloadManagerProvider;

  public DownloadReportUseCase_Factory(
      Provider<ReportUrlRefreshProducer> reportUrlRefreshProducerProvider,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider) {
    this.reportUrlRefreshProducerProvider = reportUrlRefreshProducerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadReportUseCase get() {
    // Resolves the producer provider before the download manager provider. Each call builds a new
    // use case, even if the providers return shared objects.
    return newInstance(reportUrlRefreshProducerProvider.get(), downloadManagerProvider.get());
  }

  public static DownloadReportUseCase_Factory create(
      Provider<ReportUrlRefreshProducer> reportUrlRefreshProducerProvider,
      Provider<IAttachmentsDownloadManager> downloadManagerProvider) {
    return new DownloadReportUseCase_Factory(reportUrlRefreshProducerProvider, downloadManagerProvider);
  }

  public static DownloadReportUseCase newInstance(ReportUrlRefreshProducer reportUrlRefreshProducer,
      IAttachmentsDownloadManager downloadManager) {
    // Argument order must match the use case constructor, producer first and download manager
    // second.
    return new DownloadReportUseCase(reportUrlRefreshProducer, downloadManager);
  }
}
