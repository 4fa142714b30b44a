/*
 * Builds ConversationListRepository for Dagger from three providers: a ChatListGateway, a
 * ChatListRepository and a ChatListInMemoryCache. The constructor or create stores the providers,
 * and each get call resolves them and hands the values to newInstance, which calls the
 * constructor.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import com.torleno.islearn.feature_messaging_impl.data.ChatListInMemoryCache;
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListRepository_Factory implements Factory<ConversationListRepository> {
  private final Provider<ChatListGateway> gatewayProvider;

  private final Provider<ChatListRepository> repositoryProvider;

  private final Provider<ChatListInMemoryCache> cacheProvider;

  public ConversationListRepository_Factory(Provider<ChatListGateway> gatewayProvider,
      Provider<ChatListRepository> repositoryProvider,
      Provider<ChatListInMemoryCache> cacheProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ConversationListRepository get() {
    // Each call asks every provider for a value, in the constructor's order (gateway, repository,
    // cache), and returns a new ConversationListRepository; the factory itself keeps no instance
    // between calls.
    return newInstance(gatewayProvider.get(), repositoryProvider.get(), cacheProvider.get());
  }

  public static ConversationListRepository_Factory create(Provider<ChatListGateway> gatewayProvider,
      Provider<ChatListRepository> repositoryProvider,
      Provider<ChatListInMemoryCache> cacheProvider) {
    return new ConversationListRepository_Factory(gatewayProvider, repositoryProvider, cacheProvider);
  }

  /**
   * Builds the repository directly from values already at hand, with no providers involved; get
   * goes through here too.
   */
  public static ConversationListRepository newInstance(ChatListGateway gateway,
      ChatListRepository repository,
      ChatListInMemoryCache cache) {
    return new ConversationListRepository(gateway, repository, cache);
  }
}
