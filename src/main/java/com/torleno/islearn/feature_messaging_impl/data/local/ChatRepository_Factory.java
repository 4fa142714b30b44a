/*
 * Builds ChatRepository instances for Dagger from providers of the store, the chat mapper, the
 * coroutine context provider, the current-user provider and ChatMessagesRepository. get() resolves
 * every provider at call time and passes the values to newInstance in constructor order. create
 * only keeps the providers for later use.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ChatDbMapper> mapperProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * The messages repository arrives through its own provider, so the instance ChatRepository
   * receives follows that binding's scope.
   */
  private final Provider<ChatMessagesRepository> messagesRepositoryProvider;

  public ChatRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ChatDbMapper> mapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userProvider,
      Provider<ChatMessagesRepository> messagesRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userProvider = userProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public ChatRepository get() {
    // Each call builds a new ChatRepository. Whether its dependencies are shared with other
    // instances is decided by the providers.
    return newInstance(boxStoreProvider.get(), mapperProvider.get(), coroutineContextProvider.get(), userProvider.get(), messagesRepositoryProvider.get());
  }

  public static ChatRepository_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ChatDbMapper> mapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserProvider> userProvider,
      Provider<ChatMessagesRepository> messagesRepositoryProvider) {
    return new ChatRepository_Factory(boxStoreProvider, mapperProvider, coroutineContextProvider, userProvider, messagesRepositoryProvider);
  }

  /**
   * Constructs the repository directly from values that have already been resolved.
   */
  public static ChatRepository newInstance(BoxStore boxStore,
      ChatDbMapper mapper,
      CoroutineContextProvider coroutineContextProvider,
      IUserProvider userProvider,
      ChatMessagesRepository messagesRepository) {
    return new ChatRepository(boxStore, mapper, coroutineContextProvider, userProvider, messagesRepository);
  }
}
