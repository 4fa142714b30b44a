/*
 * Supplies the IDownloadProgressEngine from a DownloaderApiModule's downloadProgressEngine method.
 * Each get calls the module anew, and the static method lets callers reach the same null-checked
 * result without a factory instance. A null return throws NullPointerException.
 */
package com.torleno.islearn.feature_downloader.di;

import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderApiModule_DownloadProgressEngineFactory implements Factory<IDownloadProgressEngine> {
  private final DownloaderApiModule module;

  public DownloaderApiModule_DownloadProgressEngineFactory(DownloaderApiModule module) {
    this.module = module;
  }

  @Override
  public IDownloadProgressEngine get() {
    return downloadProgressEngine(module);
  }

  public static DownloaderApiModule_DownloadProgressEngineFactory create(
      DownloaderApiModule module) {
    return new DownloaderApiModule_DownloadProgressEngineFactory(module);
  }

  public static IDownloadProgressEngine downloadProgressEngine(DownloaderApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadProgressEngine());
  }
}
