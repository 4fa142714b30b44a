/*
 * Supplies IFileRepository by asking the held DownloaderApiModule on each get. Instance reuse is
 * left to the module or to a caching wrapper around this factory. A null result throws
 * NullPointerException.
 */
package com.torleno.islearn.feature_downloader.di;

import com.torleno.islearn.feature_downloader_api.IFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderApiModule_FileRepositoryFactory implements Factory<IFileRepository> {
  private final DownloaderApiModule module;

  public DownloaderApiModule_FileRepositoryFactory(DownloaderApiModule module) {
    this.module = module;
  }

  @Override
  public IFileRepository get() {
    return fileRepository(module);
  }

  public static DownloaderApiModule_FileRepositoryFactory create(DownloaderApiModule module) {
    return new DownloaderApiModule_FileRepositoryFactory(module);
  }

  public static IFileRepository fileRepository(DownloaderApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fileRepository());
  }
}
