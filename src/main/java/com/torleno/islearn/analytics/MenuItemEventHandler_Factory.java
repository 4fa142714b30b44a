/*
 * Supplies MenuItemEventHandler instances to Dagger from five providers: two analytics loggers of
 * different types, the news and org chart event factories, and the main menu items provider.
 * create wraps the providers. Each get call reads all five once and passes them to newInstance,
 * which forwards them unchanged to the handler constructor. The factory holds no handler, so each
 * get yields a new one and any sharing comes from how the providers are scoped.
 */
package com.torleno.islearn.analytics;

import com.torleno.islearn.domain.MainMenuItemsProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory;
import com.torleno.islearn.feature_org_chart_impl.analytics.OrgChartEventsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemEventHandler_Factory implements Factory<MenuItemEventHandler> {
  /**
   * The two logger providers are kept apart by type: this one yields an IAnalyticsLogger and the
   * gossip one yields an IAnalyticsEventsLogger, and each reaches its own constructor slot.
   */
  private final Provider<IAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private final Provider<IAnalyticsEventsLogger> gossipAnalyticsLoggerProvider;

  private final Provider<NewsEventsFactory> newsEventsFactoryProvider;

  private final Provider<OrgChartEventsFactory> orgChartEventsFactoryProvider;

  /**
   * A Provider of MainMenuItemsProvider; despite the shared name, the handler receives the
   * resolved MainMenuItemsProvider, not this wrapper.
   */
  private final Provider<MainMenuItemsProvider> mainMenuItemsProvider;

  public MenuItemEventHandler_Factory(
      Provider<IAnalyticsLogger> firebaseAnalyticsLoggerProvider,
      Provider<IAnalyticsEventsLogger> gossipAnalyticsLoggerProvider,
      Provider<NewsEventsFactory> newsEventsFactoryProvider,
      Provider<OrgChartEventsFactory> orgChartEventsFactoryProvider,
      Provider<MainMenuItemsProvider> mainMenuItemsProvider) {
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
    this.gossipAnalyticsLoggerProvider = gossipAnalyticsLoggerProvider;
    this.newsEventsFactoryProvider = newsEventsFactoryProvider;
    this.orgChartEventsFactoryProvider = orgChartEventsFactoryProvider;
    this.mainMenuItemsProvider = mainMenuItemsProvider;
  }

  @Override
  public MenuItemEventHandler get() {
    return newInstance(firebaseAnalyticsLoggerProvider.get(), gossipAnalyticsLoggerProvider.get(), newsEventsFactoryProvider.get(), orgChartEventsFactoryProvider.get(), mainMenuItemsProvider.get());
  }

  public static MenuItemEventHandler_Factory create(
      Provider<IAnalyticsLogger> firebaseAnalyticsLoggerProvider,
      Provider<IAnalyticsEventsLogger> gossipAnalyticsLoggerProvider,
      Provider<NewsEventsFactory> newsEventsFactoryProvider,
      Provider<OrgChartEventsFactory> orgChartEventsFactoryProvider,
      Provider<MainMenuItemsProvider> mainMenuItemsProvider) {
    return new MenuItemEventHandler_Factory(firebaseAnalyticsLoggerProvider, gossipAnalyticsLoggerProvider, newsEventsFactoryProvider, orgChartEventsFactoryProvider, mainMenuItemsProvider);
  }

  /**
   * Parameter order is firebase logger, gossip logger, news factory, org chart factory, menu items
   * provider; get must pass its values in this order.
   */
  public static MenuItemEventHandler newInstance(IAnalyticsLogger firebaseAnalyticsLogger,
      IAnalyticsEventsLogger gossipAnalyticsLogger, NewsEventsFactory newsEventsFactory,
      OrgChartEventsFactory orgChartEventsFactory, MainMenuItemsProvider mainMenuItemsProvider) {
    return new MenuItemEventHandler(firebaseAnalyticsLogger, gossipAnalyticsLogger, newsEventsFactory, orgChartEventsFactory, mainMenuItemsProvider);
  }
}
