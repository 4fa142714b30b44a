/*
 * Makes a DownloaderEngine from an IDownloadStorage and a DownloadProgressEngine, each taken from
 * its Provider when get runs; DownloaderBinding serves IDownloaderEngine requests with this class.
 */
package com.torleno.islearn.feature_downloader.data.updater;

import com.torleno.islearn.feature_downloader_api.IDownloadStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloaderEngine_Factory implements Factory<DownloaderEngine> {
  private final Provider<IDownloadStorage> downloadStorageProvider;

  private final Provider<DownloadProgressEngine> progressEngineProvider;

  public DownloaderEngine_Factory(Provider<IDownloadStorage> downloadStorageProvider, Provider<DownloadProgressEngine> progressEngineProvider) {
    this.downloadStorageProvider = downloadStorageProvider;
    this.progressEngineProvider = progressEngineProvider;
  }

  @Override
  public DownloaderEngine get() {
    // Storage is fetched first, then the progress engine, matching the constructor; each call
    // builds a new engine.
    return newInstance(downloadStorageProvider.get(), progressEngineProvider.get());
  }

  public static DownloaderEngine_Factory create(Provider<IDownloadStorage> downloadStorageProvider, Provider<DownloadProgressEngine> progressEngineProvider) {
    return new DownloaderEngine_Factory(downloadStorageProvider, progressEngineProvider);
  }

  /**
   * For callers that already hold both objects; the order must match the DownloaderEngine
   * constructor.
   */
  public static DownloaderEngine newInstance(IDownloadStorage downloadStorage, DownloadProgressEngine progressEngine) {
    return new DownloaderEngine(downloadStorage, progressEngine);
  }
}
