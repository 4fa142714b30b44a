/*
 * Dagger factory for the downloader's CoroutineScope: get forwards to the static
 * provideCoroutineScope, which calls the module method and checks its result.
 */
package com.torleno.islearn.feature_downloader.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final DownloaderModule module;

  public DownloaderModule_ProvideCoroutineScopeFactory(DownloaderModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static DownloaderModule_ProvideCoroutineScopeFactory create(DownloaderModule module) {
    return new DownloaderModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(DownloaderModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
