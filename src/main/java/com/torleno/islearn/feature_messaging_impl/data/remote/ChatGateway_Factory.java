/*
 * Builds ChatGateway for Dagger from a RequestWrapper provider and a ChatJsonDataMapper provider;
 * get resolves both and passes them to newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGateway_Factory implements Factory<ChatGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  private final Provider<ChatJsonDataMapper> mapperProvider;

  public ChatGateway_Factory(Provider<RequestWrapper> requestWrapperProvider,
      Provider<ChatJsonDataMapper> mapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatGateway get() {
    // Each call yields a new ChatGateway, built with whatever wrapper and mapper the providers
    // return on that call.
    return newInstance(requestWrapperProvider.get(), mapperProvider.get());
  }

  public static ChatGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider,
      Provider<ChatJsonDataMapper> mapperProvider) {
    return new ChatGateway_Factory(requestWrapperProvider, mapperProvider);
  }

  /**
   * Constructs the gateway directly from both dependencies, in the constructor's order: wrapper,
   * then mapper.
   */
  public static ChatGateway newInstance(RequestWrapper requestWrapper,
      ChatJsonDataMapper mapper) {
    return new ChatGateway(requestWrapper, mapper);
  }
}
