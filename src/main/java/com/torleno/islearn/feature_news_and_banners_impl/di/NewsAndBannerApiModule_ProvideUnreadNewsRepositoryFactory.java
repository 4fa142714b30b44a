/*
 * Supplies IUnreadNewsRepository to the Dagger graph by calling the module's
 * provideUnreadNewsRepository method once per get(). Nothing is cached here, so whether one
 * repository is shared depends on the module or on a scoping wrapper.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAndBannerApiModule_ProvideUnreadNewsRepositoryFactory implements Factory<IUnreadNewsRepository> {
  private final NewsAndBannerApiModule module;

  public NewsAndBannerApiModule_ProvideUnreadNewsRepositoryFactory(NewsAndBannerApiModule module) {
    this.module = module;
  }

  @Override
  public IUnreadNewsRepository get() {
    return provideUnreadNewsRepository(module);
  }

  public static NewsAndBannerApiModule_ProvideUnreadNewsRepositoryFactory create(
      NewsAndBannerApiModule module) {
    return new NewsAndBannerApiModule_ProvideUnreadNewsRepositoryFactory(module);
  }

  public static IUnreadNewsRepository provideUnreadNewsRepository(NewsAndBannerApiModule module) {
    // A null from the module becomes a NullPointerException here, so consumers can rely on a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(module.provideUnreadNewsRepository());
  }
}
