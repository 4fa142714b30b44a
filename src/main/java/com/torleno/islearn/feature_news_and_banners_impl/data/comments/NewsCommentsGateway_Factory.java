/*
 * Builds NewsCommentsGateway objects for the dependency graph from two providers, one for the
 * request wrapper and one for the JSON mapper. The constructor only keeps the providers. Each
 * get() asks both providers for a value and passes the values to newInstance. How much the values
 * are shared therefore depends on the providers given.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.mapping.JsonDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCommentsGateway_Factory implements Factory<NewsCommentsGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  private final Provider<JsonDataMapper> mapperProvider;

  public NewsCommentsGateway_Factory(Provider<RequestWrapper> requestWrapperProvider, Provider<JsonDataMapper> mapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NewsCommentsGateway get() {
    // Each call asks both providers again, so it makes a new gateway every time.
    return newInstance(requestWrapperProvider.get(), mapperProvider.get());
  }

  public static NewsCommentsGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider, Provider<JsonDataMapper> mapperProvider) {
    return new NewsCommentsGateway_Factory(requestWrapperProvider, mapperProvider);
  }

  public static NewsCommentsGateway newInstance(RequestWrapper requestWrapper, JsonDataMapper mapper) {
    return new NewsCommentsGateway(requestWrapper, mapper);
  }
}
