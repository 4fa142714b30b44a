/*
 * Builds NewsAndBannersRemoteMediator instances for dependency injection. It keeps one Provider
 * per constructor argument; get() asks each provider for a value at call time, in the
 * constructor's order, and passes the values to newInstance, so each get() yields a new mediator.
 * create and newInstance let callers build the factory from providers or the mediator from ready
 * values.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator;

import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAndBannersRemoteMediator_Factory implements Factory<NewsAndBannersRemoteMediator> {
  private final Provider<NewsGateway> newsGatewayProvider;

  /**
   * A separate provider for the second NewsGateway argument; both gateway providers share one
   * type, so only their position in the constructor decides which argument each one feeds.
   */
  private final Provider<NewsGateway> bannersGatewayProvider;

  private final Provider<NewsListSettings> settingsProvider;

  private final Provider<MediatorResultHandler> resultHandlerProvider;

  public NewsAndBannersRemoteMediator_Factory(Provider<NewsGateway> newsGatewayProvider, Provider<NewsGateway> bannersGatewayProvider, Provider<NewsListSettings> settingsProvider, Provider<MediatorResultHandler> resultHandlerProvider) {
    this.newsGatewayProvider = newsGatewayProvider;
    this.bannersGatewayProvider = bannersGatewayProvider;
    this.settingsProvider = settingsProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public NewsAndBannersRemoteMediator get() {
    // Providers are read here rather than in the constructor, so the values are whatever each
    // provider returns at the moment a mediator is requested.
    return newInstance(newsGatewayProvider.get(), bannersGatewayProvider.get(), settingsProvider.get(), resultHandlerProvider.get());
  }

  public static NewsAndBannersRemoteMediator_Factory create(Provider<NewsGateway> newsGatewayProvider, Provider<NewsGateway> bannersGatewayProvider, Provider<NewsListSettings> settingsProvider, Provider<MediatorResultHandler> resultHandlerProvider) {
    return new NewsAndBannersRemoteMediator_Factory(newsGatewayProvider, bannersGatewayProvider, settingsProvider, resultHandlerProvider);
  }

  public static NewsAndBannersRemoteMediator newInstance(NewsGateway newsGateway, NewsGateway bannersGateway, NewsListSettings settings, MediatorResultHandler resultHandler) {
    return new NewsAndBannersRemoteMediator(newsGateway, bannersGateway, settings, resultHandler);
  }
}
