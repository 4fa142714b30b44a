/*
 * Supplies IDownloadStorage by calling downloadStorage on the held DownloaderApiModule at each
 * get. Whether repeated calls share one storage depends on the module, not on this factory. A null
 * result throws NullPointerException.
 */
package com.torleno.islearn.feature_downloader.di;

import com.torleno.islearn.feature_downloader_api.IDownloadStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderApiModule_DownloadStorageFactory implements Factory<IDownloadStorage> {
  private final DownloaderApiModule module;

  public DownloaderApiModule_DownloadStorageFactory(DownloaderApiModule module) {
    this.module = module;
  }

  @Override
  public IDownloadStorage get() {
    return downloadStorage(module);
  }

  public static DownloaderApiModule_DownloadStorageFactory create(DownloaderApiModule module) {
    return new DownloaderApiModule_DownloadStorageFactory(module);
  }

  public static IDownloadStorage downloadStorage(DownloaderApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadStorage());
  }
}
