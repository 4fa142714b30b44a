/*
 * Supplies NewsStorage instances to dependency injection from three providers: the coroutine
 * context provider, the BoxStore and the NewsDateMapper. get() resolves each one at call time in
 * constructor order and passes the values to newInstance, which builds a new storage; create
 * builds the factory from the three providers.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.storages;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class NewsStorage_Factory implements Factory<NewsStorage> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<BoxStore> boxStoreProvider;

  /**
   * The mapper comes in from outside here, unlike BannerStorage which builds its own
   * NewsDateMapper, so the storage uses whatever instance this provider returns.
   */
  private final Provider<NewsDateMapper> mapperProvider;

  public NewsStorage_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<BoxStore> boxStoreProvider, Provider<NewsDateMapper> mapperProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NewsStorage get() {
    return newInstance(coroutineContextProvider.get(), boxStoreProvider.get(), mapperProvider.get());
  }

  public static NewsStorage_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<BoxStore> boxStoreProvider, Provider<NewsDateMapper> mapperProvider) {
    return new NewsStorage_Factory(coroutineContextProvider, boxStoreProvider, mapperProvider);
  }

  public static NewsStorage newInstance(CoroutineContextProvider coroutineContextProvider, BoxStore boxStore, NewsDateMapper mapper) {
    return new NewsStorage(coroutineContextProvider, boxStore, mapper);
  }
}
