/*
 * Supplies the CoroutineScope declared in NewsAndBannerModule to dependency injection. get() calls
 * the module's provideCoroutineScope on every request and returns its result unchanged, after
 * checkNotNullFromProvides rejects a null with an exception.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class NewsAndBannerModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final NewsAndBannerModule module;

  public NewsAndBannerModule_ProvideCoroutineScopeFactory(NewsAndBannerModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static NewsAndBannerModule_ProvideCoroutineScopeFactory create(NewsAndBannerModule module) {
    return new NewsAndBannerModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(NewsAndBannerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
