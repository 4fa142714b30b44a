/*
 * Builds NewsRepository from nine providers, one per constructor parameter. The constructor keeps
 * them, and get asks each of them once per call. create does the same as the constructor, and
 * newInstance passes ready values straight to the repository in the same order.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data;

import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.FullDataRefresher;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsListVersionUpdater;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  /**
   * Fields follow the repository's parameter order, and every argument list in this class keeps
   * that order.
   */
  private final Provider<NewsStorage> newsStorageProvider;

  private final Provider<BannerStorage> bannerStorageProvider;

  private final Provider<NewsGateway> newsGatewayProvider;

  private final Provider<NewsListSettings> settingsProvider;

  /**
   * Has the same type as newsGatewayProvider, so swapping the two in any argument list still
   * compiles and gives each gateway the other's role.
   */
  private final Provider<NewsGateway> unreadNewsGatewayProvider;

  private final Provider<NewsDateMapper> dateMapperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<FullDataRefresher> fullDataRefresherProvider;

  private final Provider<NewsListVersionUpdater> versionUpdaterProvider;

  /**
   * Only stores the providers; nothing is asked of them until get.
   */
  public NewsRepository_Factory(Provider<NewsStorage> newsStorageProvider, Provider<BannerStorage> bannerStorageProvider, Provider<NewsGateway> newsGatewayProvider, Provider<NewsListSettings> settingsProvider, Provider<NewsGateway> unreadNewsGatewayProvider, Provider<NewsDateMapper> dateMapperProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<FullDataRefresher> fullDataRefresherProvider, Provider<NewsListVersionUpdater> versionUpdaterProvider) {
    this.newsStorageProvider = newsStorageProvider;
    this.bannerStorageProvider = bannerStorageProvider;
    this.newsGatewayProvider = newsGatewayProvider;
    this.settingsProvider = settingsProvider;
    this.unreadNewsGatewayProvider = unreadNewsGatewayProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.fullDataRefresherProvider = fullDataRefresherProvider;
    this.versionUpdaterProvider = versionUpdaterProvider;
  }

  @Override
  public NewsRepository get() {
    // Each call builds a new repository. Each new one starts its own watch of the last publication
    // date in the scope at construction, so more calls mean more watchers.
    return newInstance(newsStorageProvider.get(), bannerStorageProvider.get(), newsGatewayProvider.get(), settingsProvider.get(), unreadNewsGatewayProvider.get(), dateMapperProvider.get(), coroutineScopeProvider.get(), fullDataRefresherProvider.get(), versionUpdaterProvider.get());
  }

  public static NewsRepository_Factory create(Provider<NewsStorage> newsStorageProvider, Provider<BannerStorage> bannerStorageProvider, Provider<NewsGateway> newsGatewayProvider, Provider<NewsListSettings> settingsProvider, Provider<NewsGateway> unreadNewsGatewayProvider, Provider<NewsDateMapper> dateMapperProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<FullDataRefresher> fullDataRefresherProvider, Provider<NewsListVersionUpdater> versionUpdaterProvider) {
    return new NewsRepository_Factory(newsStorageProvider, bannerStorageProvider, newsGatewayProvider, settingsProvider, unreadNewsGatewayProvider, dateMapperProvider, coroutineScopeProvider, fullDataRefresherProvider, versionUpdaterProvider);
  }

  /**
   * Arguments three and five are both NewsGateway: the third serves getNews and the fifth the
   * unread check.
   */
  public static NewsRepository newInstance(NewsStorage newsStorage, BannerStorage bannerStorage, NewsGateway newsGateway, NewsListSettings settings, NewsGateway unreadNewsGateway, NewsDateMapper dateMapper, CoroutineScope coroutineScope, FullDataRefresher fullDataRefresher, NewsListVersionUpdater versionUpdater) {
    return new NewsRepository(newsStorage, bannerStorage, newsGateway, settings, unreadNewsGateway, dateMapper, coroutineScope, fullDataRefresher, versionUpdater);
  }
}
