/*
 * Builds BackgroundDownloader from ten Providers kept in fields: get asks each for one value in
 * constructor order and passes them to newInstance. get makes a new instance on every call;
 * holding one per component for this FeatureScope class is left to the component.
 */
package com.torleno.islearn.feature_downloader.domain;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.ILocalStorage;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter;
import com.torleno.islearn.feature_downloader_api.IDownloadStorage;
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine;
import com.torleno.islearn.feature_downloader_api.IFileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the component can ask it for instances.
 */
public final class BackgroundDownloader_Factory implements Factory<BackgroundDownloader> {
  /**
   * Network state read by checkDownloadRequirements.
   */
  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  /**
   * Local storage the downloader deletes item files through.
   */
  private final Provider<ILocalStorage> contentStorageProvider;

  /**
   * Handed to the constructor, where it is a plain parameter and not a stored property.
   */
  private final Provider<ILocalContentStorage> localContentStorageProvider;

  /**
   * DownloaderBinding serves this with DownloaderEngine.
   */
  private final Provider<IDownloaderEngine> downloaderEngineProvider;

  /**
   * Context passed to WorkManager.getInstance.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * Its cancelDownload is called for each key of a cancelled or deleted tree.
   */
  private final Provider<IFileRepository> fileRepositoryProvider;

  /**
   * Supplies children, loading states and requirement checks.
   */
  private final Provider<IDownloadStorage> downloadStorageProvider;

  /**
   * Logs exceptions from cancelling file transfers.
   */
  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Told of each tree root added and of each cancel or delete.
   */
  private final Provider<DownloadingTaskCounter> taskCounterProvider;

  /**
   * download fills it with leaf keys and cancelling removes them key by key.
   */
  private final Provider<DownloadQueue> downloadQueueProvider;

  /**
   * Only stores the Providers; none is called until get.
   */
  public BackgroundDownloader_Factory(Provider<INetworkStateProvider> networkStateProviderProvider, Provider<ILocalStorage> contentStorageProvider, Provider<ILocalContentStorage> localContentStorageProvider, Provider<IDownloaderEngine> downloaderEngineProvider, Provider<Context> applicationContextProvider, Provider<IFileRepository> fileRepositoryProvider, Provider<IDownloadStorage> downloadStorageProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<DownloadingTaskCounter> taskCounterProvider, Provider<DownloadQueue> downloadQueueProvider) {
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.localContentStorageProvider = localContentStorageProvider;
    this.downloaderEngineProvider = downloaderEngineProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.downloadStorageProvider = downloadStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.taskCounterProvider = taskCounterProvider;
    this.downloadQueueProvider = downloadQueueProvider;
  }

  @Override
  public BackgroundDownloader get() {
    // One call per Provider per get; if any throws, no downloader is built.
    return newInstance(networkStateProviderProvider.get(), contentStorageProvider.get(), localContentStorageProvider.get(), downloaderEngineProvider.get(), applicationContextProvider.get(), fileRepositoryProvider.get(), downloadStorageProvider.get(), analyticsLoggerProvider.get(), taskCounterProvider.get(), downloadQueueProvider.get());
  }

  /**
   * Static route to a factory, the same as the constructor.
   */
  public static BackgroundDownloader_Factory create(Provider<INetworkStateProvider> networkStateProviderProvider, Provider<ILocalStorage> contentStorageProvider, Provider<ILocalContentStorage> localContentStorageProvider, Provider<IDownloaderEngine> downloaderEngineProvider, Provider<Context> applicationContextProvider, Provider<IFileRepository> fileRepositoryProvider, Provider<IDownloadStorage> downloadStorageProvider, Provider<IAnalyticsLogger> analyticsLoggerProvider, Provider<DownloadingTaskCounter> taskCounterProvider, Provider<DownloadQueue> downloadQueueProvider) {
    return new BackgroundDownloader_Factory(networkStateProviderProvider, contentStorageProvider, localContentStorageProvider, downloaderEngineProvider, applicationContextProvider, fileRepositoryProvider, downloadStorageProvider, analyticsLoggerProvider, taskCounterProvider, downloadQueueProvider);
  }

  /**
   * For callers that already hold all ten objects; the argument order must match the
   * BackgroundDownloader constructor.
   */
  public static BackgroundDownloader newInstance(INetworkStateProvider networkStateProvider, ILocalStorage contentStorage, ILocalContentStorage localContentStorage, IDownloaderEngine downloaderEngine, Context applicationContext, IFileRepository fileRepository, IDownloadStorage downloadStorage, IAnalyticsLogger analyticsLogger, DownloadingTaskCounter taskCounter, DownloadQueue downloadQueue) {
    return new BackgroundDownloader(networkStateProvider, contentStorage, localContentStorage, downloaderEngine, applicationContext, fileRepository, downloadStorage, analyticsLogger, taskCounter, downloadQueue);
  }
}
