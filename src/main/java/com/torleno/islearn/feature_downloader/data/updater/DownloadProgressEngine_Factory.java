/*
 * Makes a DownloadProgressEngine over an IDownloadStorage that get takes from the Provider at call
 * time and passes to newInstance.
 */
package com.torleno.islearn.feature_downloader.data.updater;

import com.torleno.islearn.feature_downloader_api.IDownloadStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadProgressEngine_Factory implements Factory<DownloadProgressEngine> {
  private final Provider<IDownloadStorage> downloadStorageProvider;

  public DownloadProgressEngine_Factory(Provider<IDownloadStorage> downloadStorageProvider) {
    this.downloadStorageProvider = downloadStorageProvider;
  }

  @Override
  public DownloadProgressEngine get() {
    // A new engine per call; DownloaderApiModule also constructs one directly, outside this
    // factory.
    return newInstance(downloadStorageProvider.get());
  }

  public static DownloadProgressEngine_Factory create(Provider<IDownloadStorage> downloadStorageProvider) {
    return new DownloadProgressEngine_Factory(downloadStorageProvider);
  }

  /**
   * Same construction without a Provider.
   */
  public static DownloadProgressEngine newInstance(IDownloadStorage downloadStorage) {
    return new DownloadProgressEngine(downloadStorage);
  }
}
