/*
 * Builds MessagesDataSource for Dagger from two providers: one of IGetMessagesGateway, which
 * fetches pages of messages, and one of IMessagesPaginationCacheHandler, the pager's on-device
 * store.
 */
package com.torleno.islearn.feature_messaging_impl.data.messagesPager;

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IGetMessagesGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesDataSource_Factory implements Factory<MessagesDataSource> {
  private final Provider<IGetMessagesGateway> gatewayProvider;

  private final Provider<IMessagesPaginationCacheHandler> paginationCacheHandlerProvider;

  public MessagesDataSource_Factory(Provider<IGetMessagesGateway> gatewayProvider,
      Provider<IMessagesPaginationCacheHandler> paginationCacheHandlerProvider) {
    this.gatewayProvider = gatewayProvider;
    this.paginationCacheHandlerProvider = paginationCacheHandlerProvider;
  }

  @Override
  public MessagesDataSource get() {
    // Resolves the gateway first, then the cache handler, and passes both to a new
    // MessagesDataSource on every call.
    return newInstance(gatewayProvider.get(), paginationCacheHandlerProvider.get());
  }

  public static MessagesDataSource_Factory create(Provider<IGetMessagesGateway> gatewayProvider,
      Provider<IMessagesPaginationCacheHandler> paginationCacheHandlerProvider) {
    return new MessagesDataSource_Factory(gatewayProvider, paginationCacheHandlerProvider);
  }

  /**
   * Builds a data source straight from the two values, skipping the providers.
   */
  public static MessagesDataSource newInstance(IGetMessagesGateway gateway,
      IMessagesPaginationCacheHandler paginationCacheHandler) {
    return new MessagesDataSource(gateway, paginationCacheHandler);
  }
}
