/*
 * Supplies NewsListVersionUpdater instances to dependency injection from a single Provider of
 * NewsListSettings. get() resolves that provider on each call and hands the value to newInstance,
 * so each call builds a new updater around whatever settings object the provider returns.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator;

import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListVersionUpdater_Factory implements Factory<NewsListVersionUpdater> {
  private final Provider<NewsListSettings> settingsProvider;

  public NewsListVersionUpdater_Factory(Provider<NewsListSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NewsListVersionUpdater get() {
    return newInstance(settingsProvider.get());
  }

  public static NewsListVersionUpdater_Factory create(Provider<NewsListSettings> settingsProvider) {
    return new NewsListVersionUpdater_Factory(settingsProvider);
  }

  public static NewsListVersionUpdater newInstance(NewsListSettings settings) {
    return new NewsListVersionUpdater(settings);
  }
}
