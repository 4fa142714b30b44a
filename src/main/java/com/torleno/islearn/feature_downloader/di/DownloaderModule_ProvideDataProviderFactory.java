/*
 * Dagger factory for the downloader's IDateProvider: get and the static provideDataProvider both
 * end in a call to the module's provideDataProvider.
 */
package com.torleno.islearn.feature_downloader.di;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderModule_ProvideDataProviderFactory implements Factory<IDateProvider> {
  private final DownloaderModule module;

  public DownloaderModule_ProvideDataProviderFactory(DownloaderModule module) {
    this.module = module;
  }

  @Override
  public IDateProvider get() {
    return provideDataProvider(module);
  }

  public static DownloaderModule_ProvideDataProviderFactory create(DownloaderModule module) {
    return new DownloaderModule_ProvideDataProviderFactory(module);
  }

  public static IDateProvider provideDataProvider(DownloaderModule instance) {
    // A null result from the module method throws NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDataProvider());
  }
}
