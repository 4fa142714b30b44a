/*
 * Builds ChatListRepository instances for Dagger from four providers: the store, the chat mapper,
 * the conversation mapper and the coroutine context provider. get() asks each provider for its
 * value at the moment of the call and passes the values to newInstance in constructor order.
 * create only wraps the providers and resolves none of them until get() runs.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ChatListRepository_Factory implements Factory<ChatListRepository> {
  /**
   * The provider fields are kept unresolved so that each get() can pull fresh values from them.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ChatDbMapper> mapperProvider;

  private final Provider<ConversationDbMapper> conversationMapperProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ChatListRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ChatDbMapper> mapperProvider,
      Provider<ConversationDbMapper> conversationMapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
    this.conversationMapperProvider = conversationMapperProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ChatListRepository get() {
    // Each call constructs a new repository. Whether the store, mappers and context provider
    // passed in are shared between calls depends only on how those providers are scoped.
    return newInstance(boxStoreProvider.get(), mapperProvider.get(), conversationMapperProvider.get(), coroutineContextProvider.get());
  }

  public static ChatListRepository_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ChatDbMapper> mapperProvider,
      Provider<ConversationDbMapper> conversationMapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ChatListRepository_Factory(boxStoreProvider, mapperProvider, conversationMapperProvider, coroutineContextProvider);
  }

  /**
   * Builds the repository straight from values the caller already holds, with no providers
   * involved.
   */
  public static ChatListRepository newInstance(BoxStore boxStore,
      ChatDbMapper mapper,
      ConversationDbMapper conversationMapper,
      CoroutineContextProvider coroutineContextProvider) {
    return new ChatListRepository(boxStore, mapper, conversationMapper, coroutineContextProvider);
  }
}
