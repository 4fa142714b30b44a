/*
 * Constructs a ChatStore from an initial ChatState, a ChatExecutor and a ChatReducer, each
 * resolved from its provider on every get call and handed to newInstance. Because the state and
 * the executor are taken from providers at that moment, each new store receives whatever those
 * bindings return then, not a value captured when the factory was made.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatStore_Factory implements Factory<ChatStore> {
  private final Provider<ChatState> initialStateProvider;

  private final Provider<ChatExecutor> executorProvider;

  private final Provider<ChatReducer> reducerProvider;

  public ChatStore_Factory(Provider<ChatState> initialStateProvider,
      Provider<ChatExecutor> executorProvider, Provider<ChatReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ChatStore get() {
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static ChatStore_Factory create(Provider<ChatState> initialStateProvider,
      Provider<ChatExecutor> executorProvider, Provider<ChatReducer> reducerProvider) {
    return new ChatStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  public static ChatStore newInstance(ChatState initialState, ChatExecutor executor,
      ChatReducer reducer) {
    return new ChatStore(initialState, executor, reducer);
  }
}
