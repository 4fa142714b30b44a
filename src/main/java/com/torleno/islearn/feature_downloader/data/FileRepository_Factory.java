/*
 * Builds a FileRepository from seven dependencies, each taken from its own Provider. The component
 * passes the providers in through create, and each get call asks every provider once and hands the
 * results to newInstance, which calls the FileRepository constructor with the arguments in a fixed
 * order. The factory keeps no instance, so every get yields a new repository. The component shares
 * one repository by wrapping this factory in DoubleCheck.
 */
package com.torleno.islearn.feature_downloader.data;

import com.torleno.islearn.corecontent.domain.courses.IContentGateway;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<ILocalFilesStorage> fileStorageProvider;

  private final Provider<DownloadStorage> downloadStorageProvider;

  private final Provider<IDownloaderEngine> downloaderEngineProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<IContentGateway> contentGatewayProvider;

  private final Provider<IHomeworkGateway> homeworkGatewayProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Only stores the providers. None is called here, so no dependency is created until get runs.
   */
  public FileRepository_Factory(Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<DownloadStorage> downloadStorageProvider,
      Provider<IDownloaderEngine> downloaderEngineProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<IContentGateway> contentGatewayProvider,
      Provider<IHomeworkGateway> homeworkGatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.fileStorageProvider = fileStorageProvider;
    this.downloadStorageProvider = downloadStorageProvider;
    this.downloaderEngineProvider = downloaderEngineProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.contentGatewayProvider = contentGatewayProvider;
    this.homeworkGatewayProvider = homeworkGatewayProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public FileRepository get() {
    // Providers are read in the constructor's parameter order: file storage, download storage,
    // downloader engine, content storage, content gateway, homework gateway, analytics logger.
    // Whether each call returns a new or a shared object depends on the provider that was passed
    // in, not on this factory.
    return newInstance(fileStorageProvider.get(), downloadStorageProvider.get(), downloaderEngineProvider.get(), contentStorageProvider.get(), contentGatewayProvider.get(), homeworkGatewayProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Entry point the component uses to wire the providers, so the factory can be built before any
   * dependency exists.
   */
  public static FileRepository_Factory create(Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<DownloadStorage> downloadStorageProvider,
      Provider<IDownloaderEngine> downloaderEngineProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<IContentGateway> contentGatewayProvider,
      Provider<IHomeworkGateway> homeworkGatewayProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new FileRepository_Factory(fileStorageProvider, downloadStorageProvider, downloaderEngineProvider, contentStorageProvider, contentGatewayProvider, homeworkGatewayProvider, analyticsLoggerProvider);
  }

  /**
   * Lets a caller that already holds every dependency build a repository without providers. get
   * delegates here, so both paths construct the repository the same way.
   */
  public static FileRepository newInstance(ILocalFilesStorage fileStorage,
      DownloadStorage downloadStorage, IDownloaderEngine downloaderEngine,
      ILocalContentStorage contentStorage, IContentGateway contentGateway,
      IHomeworkGateway homeworkGateway, IAnalyticsLogger analyticsLogger) {
    return new FileRepository(fileStorage, downloadStorage, downloaderEngine, contentStorage, contentGateway, homeworkGateway, analyticsLogger);
  }
}
