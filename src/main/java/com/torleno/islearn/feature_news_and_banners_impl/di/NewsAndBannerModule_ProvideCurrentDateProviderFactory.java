/*
 * Supplies the IThreeTenDateProvider built by NewsAndBannerModule.provideCurrentDateProvider to
 * dependency injection. The factory keeps only the module, and each get() calls that method again.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAndBannerModule_ProvideCurrentDateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final NewsAndBannerModule module;

  public NewsAndBannerModule_ProvideCurrentDateProviderFactory(NewsAndBannerModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return provideCurrentDateProvider(module);
  }

  public static NewsAndBannerModule_ProvideCurrentDateProviderFactory create(NewsAndBannerModule module) {
    return new NewsAndBannerModule_ProvideCurrentDateProviderFactory(module);
  }

  public static IThreeTenDateProvider provideCurrentDateProvider(NewsAndBannerModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers get a non-null date
    // provider or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentDateProvider());
  }
}
