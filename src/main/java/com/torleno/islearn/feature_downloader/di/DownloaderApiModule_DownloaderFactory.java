/*
 * Supplies the IDownloader from a DownloaderApiModule's downloader method on every get, with no
 * caching here. A null return from the module throws NullPointerException instead of being
 * injected.
 */
package com.torleno.islearn.feature_downloader.di;

import com.torleno.islearn.feature_downloader_api.IDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderApiModule_DownloaderFactory implements Factory<IDownloader> {
  private final DownloaderApiModule module;

  public DownloaderApiModule_DownloaderFactory(DownloaderApiModule module) {
    this.module = module;
  }

  @Override
  public IDownloader get() {
    return downloader(module);
  }

  public static DownloaderApiModule_DownloaderFactory create(DownloaderApiModule module) {
    return new DownloaderApiModule_DownloaderFactory(module);
  }

  public static IDownloader downloader(DownloaderApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloader());
  }
}
