/*
 * Supplies LastPublicationDateUpdater objects from a provider of coroutine contexts and a provider
 * of list settings. Each get() asks both providers once and builds a new updater through
 * newInstance.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastPublicationDateUpdater_Factory implements Factory<LastPublicationDateUpdater> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<NewsListSettings> settingsProvider;

  public LastPublicationDateUpdater_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<NewsListSettings> settingsProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LastPublicationDateUpdater get() {
    // The order must match the constructor: contexts first, then settings.
    return newInstance(coroutineContextProvider.get(), settingsProvider.get());
  }

  /**
   * Wraps the given providers in a new factory; no shared instance is kept.
   */
  public static LastPublicationDateUpdater_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<NewsListSettings> settingsProvider) {
    return new LastPublicationDateUpdater_Factory(coroutineContextProvider, settingsProvider);
  }

  /**
   * Builds an updater directly from ready values.
   */
  public static LastPublicationDateUpdater newInstance(CoroutineContextProvider coroutineContextProvider, NewsListSettings settings) {
    return new LastPublicationDateUpdater(coroutineContextProvider, settings);
  }
}
