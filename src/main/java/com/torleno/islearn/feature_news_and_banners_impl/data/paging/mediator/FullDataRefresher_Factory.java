/*
 * Supplies FullDataRefresher objects from seven providers: the news gateway, banner storage, news
 * storage, the date mapper, list settings, the version updater and the publication-date updater.
 * Each get() asks every provider once and passes the values to newInstance in constructor order. A
 * new refresher is built per call, and it shares whatever the providers themselves share.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator;

import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullDataRefresher_Factory implements Factory<FullDataRefresher> {
  private final Provider<NewsGateway> gatewayProvider;

  private final Provider<BannerStorage> bannerStorageProvider;

  private final Provider<NewsStorage> newsStorageProvider;

  private final Provider<NewsDateMapper> dateMapperProvider;

  private final Provider<NewsListSettings> settingsProvider;

  private final Provider<NewsListVersionUpdater> versionUpdaterProvider;

  private final Provider<LastPublicationDateUpdater> lastPublicationDateUpdaterProvider;

  /**
   * Stores the providers only; none of them is asked for a value until get().
   */
  public FullDataRefresher_Factory(Provider<NewsGateway> gatewayProvider, Provider<BannerStorage> bannerStorageProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsDateMapper> dateMapperProvider, Provider<NewsListSettings> settingsProvider, Provider<NewsListVersionUpdater> versionUpdaterProvider, Provider<LastPublicationDateUpdater> lastPublicationDateUpdaterProvider) {
    this.gatewayProvider = gatewayProvider;
    this.bannerStorageProvider = bannerStorageProvider;
    this.newsStorageProvider = newsStorageProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.settingsProvider = settingsProvider;
    this.versionUpdaterProvider = versionUpdaterProvider;
    this.lastPublicationDateUpdaterProvider = lastPublicationDateUpdaterProvider;
  }

  @Override
  public FullDataRefresher get() {
    // The argument order must match FullDataRefresher's constructor: gateway, banner storage, news
    // storage, mapper, settings, version updater, then publication-date updater.
    return newInstance(gatewayProvider.get(), bannerStorageProvider.get(), newsStorageProvider.get(), dateMapperProvider.get(), settingsProvider.get(), versionUpdaterProvider.get(), lastPublicationDateUpdaterProvider.get());
  }

  /**
   * Static entry that wraps the given providers in a new factory; unlike a factory without
   * dependencies, it keeps no shared instance.
   */
  public static FullDataRefresher_Factory create(Provider<NewsGateway> gatewayProvider, Provider<BannerStorage> bannerStorageProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsDateMapper> dateMapperProvider, Provider<NewsListSettings> settingsProvider, Provider<NewsListVersionUpdater> versionUpdaterProvider, Provider<LastPublicationDateUpdater> lastPublicationDateUpdaterProvider) {
    return new FullDataRefresher_Factory(gatewayProvider, bannerStorageProvider, newsStorageProvider, dateMapperProvider, settingsProvider, versionUpdaterProvider, lastPublicationDateUpdaterProvider);
  }

  /**
   * Builds a refresher straight from ready values, with no providers involved.
   */
  public static FullDataRefresher newInstance(NewsGateway gateway, BannerStorage bannerStorage, NewsStorage newsStorage, NewsDateMapper dateMapper, NewsListSettings settings, NewsListVersionUpdater versionUpdater, LastPublicationDateUpdater lastPublicationDateUpdater) {
    return new FullDataRefresher(gateway, bannerStorage, newsStorage, dateMapper, settings, versionUpdater, lastPublicationDateUpdater);
  }
}
