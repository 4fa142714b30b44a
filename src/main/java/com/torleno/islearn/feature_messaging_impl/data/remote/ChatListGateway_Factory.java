/*
 * Builds ChatListGateway for Dagger from a RequestWrapper provider and a ChatListJsonDataMapper
 * provider; get resolves both and constructs a new gateway through newInstance.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListGateway_Factory implements Factory<ChatListGateway> {
  private final Provider<RequestWrapper> requestWrapperProvider;

  private final Provider<ChatListJsonDataMapper> mapperProvider;

  public ChatListGateway_Factory(Provider<RequestWrapper> requestWrapperProvider,
      Provider<ChatListJsonDataMapper> mapperProvider) {
    this.requestWrapperProvider = requestWrapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatListGateway get() {
    // Each call resolves the wrapper and the mapper anew and returns a new gateway built from
    // them.
    return newInstance(requestWrapperProvider.get(), mapperProvider.get());
  }

  public static ChatListGateway_Factory create(Provider<RequestWrapper> requestWrapperProvider,
      Provider<ChatListJsonDataMapper> mapperProvider) {
    return new ChatListGateway_Factory(requestWrapperProvider, mapperProvider);
  }

  /**
   * Constructs the gateway directly from a wrapper and a mapper already in hand.
   */
  public static ChatListGateway newInstance(RequestWrapper requestWrapper,
      ChatListJsonDataMapper mapper) {
    return new ChatListGateway(requestWrapper, mapper);
  }
}
