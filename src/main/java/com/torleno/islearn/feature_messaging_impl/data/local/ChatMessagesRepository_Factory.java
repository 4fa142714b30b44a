/*
 * Builds a ChatMessagesRepository from a BoxStore, a ChatDbMapper and a CoroutineContextProvider,
 * each taken from its own provider. create wraps the three providers into a factory, and get
 * builds a new repository on every call. newInstance builds one from values already at hand.
 * Whether repositories share a store, mapper or context provider depends only on what the
 * providers return.
 */
package com.torleno.islearn.feature_messaging_impl.data.local;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ChatMessagesRepository_Factory implements Factory<ChatMessagesRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ChatDbMapper> mapperProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public ChatMessagesRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ChatDbMapper> mapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ChatMessagesRepository get() {
    // Each call reads all three providers again, so no repository is kept here between calls.
    return newInstance(boxStoreProvider.get(), mapperProvider.get(), coroutineContextProvider.get());
  }

  public static ChatMessagesRepository_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ChatDbMapper> mapperProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ChatMessagesRepository_Factory(boxStoreProvider, mapperProvider, coroutineContextProvider);
  }

  public static ChatMessagesRepository newInstance(BoxStore boxStore,
      ChatDbMapper mapper,
      CoroutineContextProvider coroutineContextProvider) {
    return new ChatMessagesRepository(boxStore, mapper, coroutineContextProvider);
  }
}
