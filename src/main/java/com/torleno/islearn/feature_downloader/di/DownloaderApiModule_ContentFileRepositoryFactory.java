/*
 * Supplies the IContentFileRepository that a DownloaderApiModule returns from
 * contentFileRepository, asking the module again on every get instead of caching the result. A
 * null result from the module throws NullPointerException, so this binding never hands out null.
 */
package com.torleno.islearn.feature_downloader.di;

import com.torleno.islearn.feature_downloader_api.IContentFileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderApiModule_ContentFileRepositoryFactory implements Factory<IContentFileRepository> {
  private final DownloaderApiModule module;

  public DownloaderApiModule_ContentFileRepositoryFactory(DownloaderApiModule module) {
    this.module = module;
  }

  @Override
  public IContentFileRepository get() {
    return contentFileRepository(module);
  }

  public static DownloaderApiModule_ContentFileRepositoryFactory create(
      DownloaderApiModule module) {
    return new DownloaderApiModule_ContentFileRepositoryFactory(module);
  }

  public static IContentFileRepository contentFileRepository(DownloaderApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.contentFileRepository());
  }
}
