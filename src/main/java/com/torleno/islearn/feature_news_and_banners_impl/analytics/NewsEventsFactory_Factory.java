/*
 * Builds NewsEventsFactory instances with the BannerStorage that its provider gives.
 */
package com.torleno.islearn.feature_news_and_banners_impl.analytics;

import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsEventsFactory_Factory implements Factory<NewsEventsFactory> {
  private final Provider<BannerStorage> bannerStorageProvider;

  public NewsEventsFactory_Factory(Provider<BannerStorage> bannerStorageProvider) {
    this.bannerStorageProvider = bannerStorageProvider;
  }

  @Override
  public NewsEventsFactory get() {
    // Asks the provider on every call, so each call builds a new factory. newInstance builds one
    // from a storage already at hand.
    return newInstance(bannerStorageProvider.get());
  }

  public static NewsEventsFactory_Factory create(Provider<BannerStorage> bannerStorageProvider) {
    return new NewsEventsFactory_Factory(bannerStorageProvider);
  }

  public static NewsEventsFactory newInstance(BannerStorage bannerStorage) {
    return new NewsEventsFactory(bannerStorage);
  }
}
