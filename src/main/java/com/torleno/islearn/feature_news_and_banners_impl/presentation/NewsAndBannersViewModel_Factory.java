package com.torleno.islearn.feature_news_and_banners_impl.presentation;

import androidx.paging.Pager;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory;
import com.torleno.islearn.feature_news_and_banners_impl.data.Item;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsRepository;
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsAndBannersViewModel_Factory implements Factory<NewsAndBannersViewModel> {
  private final Provider<IAnalyticsEventsLogger> eventsLoggerProvider;

  private final Provider<NewsEventsFactory> eventsFactoryProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<INewsNavigator> navigatorProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<NewsRepository> unreadNewsRepositoryProvider;

  private final Provider<Pager<Integer,Item>> pagerProvider;

  private final Provider<NewsListState> stateProvider;

  public NewsAndBannersViewModel_Factory(Provider<IAnalyticsEventsLogger> eventsLoggerProvider, Provider<NewsEventsFactory> eventsFactoryProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<INewsNavigator> navigatorProvider, Provider<ILinkHandler> linkHandlerProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<NewsRepository> unreadNewsRepositoryProvider, Provider<Pager<Integer,Item>> pagerProvider, Provider<NewsListState> stateProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.eventsFactoryProvider = eventsFactoryProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.navigatorProvider = navigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.unreadNewsRepositoryProvider = unreadNewsRepositoryProvider;
    this.pagerProvider = pagerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public NewsAndBannersViewModel get() {
    return newInstance(eventsLoggerProvider.get(), eventsFactoryProvider.get(), emptyListImageFeatureToggleProvider.get(), navigatorProvider.get(), linkHandlerProvider.get(), newsRepositoryProvider.get(), unreadNewsRepositoryProvider.get(), pagerProvider.get(), stateProvider.get());
  }

  public static NewsAndBannersViewModel_Factory create(Provider<IAnalyticsEventsLogger> eventsLoggerProvider, Provider<NewsEventsFactory> eventsFactoryProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<INewsNavigator> navigatorProvider, Provider<ILinkHandler> linkHandlerProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<NewsRepository> unreadNewsRepositoryProvider, Provider<Pager<Integer,Item>> pagerProvider, Provider<NewsListState> stateProvider) {
    return new NewsAndBannersViewModel_Factory(eventsLoggerProvider, eventsFactoryProvider, emptyListImageFeatureToggleProvider, navigatorProvider, linkHandlerProvider, newsRepositoryProvider, unreadNewsRepositoryProvider, pagerProvider, stateProvider);
  }

  public static NewsAndBannersViewModel newInstance(IAnalyticsEventsLogger eventsLogger, NewsEventsFactory eventsFactory, IEmptyListImageFeatureToggle emptyListImageFeatureToggle, INewsNavigator navigator, ILinkHandler linkHandler, NewsRepository newsRepository, NewsRepository unreadNewsRepository, Pager<Integer,Item> pager, NewsListState state) {
    return new NewsAndBannersViewModel(eventsLogger, eventsFactory, emptyListImageFeatureToggle, navigator, linkHandler, newsRepository, unreadNewsRepository, pager, state);
  }
}
