/*
 * Supplies MediatorResultHandler objects from seven providers: banner storage, news storage, the
 * date mapper, the publication-date updater, the version updater, the full refresher and list
 * settings. The constructor only stores them. Each get() asks every provider once and passes the
 * values to newInstance in the handler's constructor order, so each call builds a new handler
 * around whatever the providers give.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator;

import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediatorResultHandler_Factory implements Factory<MediatorResultHandler> {
  private final Provider<BannerStorage> bannerStorageProvider;

  private final Provider<NewsStorage> newsStorageProvider;

  private final Provider<NewsDateMapper> dateMapperProvider;

  private final Provider<LastPublicationDateUpdater> lastPublicationDateUpdaterProvider;

  private final Provider<NewsListVersionUpdater> versionUpdaterProvider;

  private final Provider<FullDataRefresher> fullDataRefresherProvider;

  private final Provider<NewsListSettings> settingsProvider;

  /**
   * Keeps the providers in fields; none of them is asked for a value here.
   */
  public MediatorResultHandler_Factory(Provider<BannerStorage> bannerStorageProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsDateMapper> dateMapperProvider, Provider<LastPublicationDateUpdater> lastPublicationDateUpdaterProvider, Provider<NewsListVersionUpdater> versionUpdaterProvider, Provider<FullDataRefresher> fullDataRefresherProvider, Provider<NewsListSettings> settingsProvider) {
    this.bannerStorageProvider = bannerStorageProvider;
    this.newsStorageProvider = newsStorageProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.lastPublicationDateUpdaterProvider = lastPublicationDateUpdaterProvider;
    this.versionUpdaterProvider = versionUpdaterProvider;
    this.fullDataRefresherProvider = fullDataRefresherProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MediatorResultHandler get() {
    // Every provider is asked, and the order must match MediatorResultHandler's constructor:
    // banner storage, news storage, mapper, publication-date updater, version updater, refresher,
    // then settings. Swapping two providers of the same type would not be caught by the types.
    return newInstance(bannerStorageProvider.get(), newsStorageProvider.get(), dateMapperProvider.get(), lastPublicationDateUpdaterProvider.get(), versionUpdaterProvider.get(), fullDataRefresherProvider.get(), settingsProvider.get());
  }

  /**
   * Static entry that wraps the given providers in a new factory each time; no shared instance is
   * kept.
   */
  public static MediatorResultHandler_Factory create(Provider<BannerStorage> bannerStorageProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsDateMapper> dateMapperProvider, Provider<LastPublicationDateUpdater> lastPublicationDateUpdaterProvider, Provider<NewsListVersionUpdater> versionUpdaterProvider, Provider<FullDataRefresher> fullDataRefresherProvider, Provider<NewsListSettings> settingsProvider) {
    return new MediatorResultHandler_Factory(bannerStorageProvider, newsStorageProvider, dateMapperProvider, lastPublicationDateUpdaterProvider, versionUpdaterProvider, fullDataRefresherProvider, settingsProvider);
  }

  /**
   * Builds a handler directly from ready values, in the same argument order as get().
   */
  public static MediatorResultHandler newInstance(BannerStorage bannerStorage, NewsStorage newsStorage, NewsDateMapper dateMapper, LastPublicationDateUpdater lastPublicationDateUpdater, NewsListVersionUpdater versionUpdater, FullDataRefresher fullDataRefresher, NewsListSettings settings) {
    return new MediatorResultHandler(bannerStorage, newsStorage, dateMapper, lastPublicationDateUpdater, versionUpdater, fullDataRefresher, settings);
  }
}
