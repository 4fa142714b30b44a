/*
 * Supplies NewsEventsFactory to the Dagger graph by calling the module's provideNewsEventsFactory
 * method. Each get() calls that method again, so whether instances are shared depends on the
 * module.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAndBannerApiModule_ProvideNewsEventsFactoryFactory implements Factory<NewsEventsFactory> {
  private final NewsAndBannerApiModule module;

  public NewsAndBannerApiModule_ProvideNewsEventsFactoryFactory(NewsAndBannerApiModule module) {
    this.module = module;
  }

  @Override
  public NewsEventsFactory get() {
    return provideNewsEventsFactory(module);
  }

  public static NewsAndBannerApiModule_ProvideNewsEventsFactoryFactory create(
      NewsAndBannerApiModule module) {
    return new NewsAndBannerApiModule_ProvideNewsEventsFactoryFactory(module);
  }

  public static NewsEventsFactory provideNewsEventsFactory(NewsAndBannerApiModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // consumer ever receives a null factory.
    return Preconditions.checkNotNullFromProvides(module.provideNewsEventsFactory());
  }
}
