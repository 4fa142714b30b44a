/*
 * Dagger factory for ChatInfoStore. It keeps providers for the initial GroupChatInfoState, the
 * executor and the reducer, and builds a new store from them on each get().
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInfoStore_Factory implements Factory<ChatInfoStore> {
  private final Provider<GroupChatInfoState> initialStateProvider;

  private final Provider<GroupChatInfoExecutor> executorProvider;

  private final Provider<ChatInfoReducer> reducerProvider;

  public ChatInfoStore_Factory(Provider<GroupChatInfoState> initialStateProvider,
      Provider<GroupChatInfoExecutor> executorProvider,
      Provider<ChatInfoReducer> reducerProvider) {
    this.initialStateProvider = initialStateProvider;
    this.executorProvider = executorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ChatInfoStore get() {
    // Resolves state, executor and reducer in that order, matching the constructor's parameter
    // order.
    return newInstance(initialStateProvider.get(), executorProvider.get(), reducerProvider.get());
  }

  public static ChatInfoStore_Factory create(Provider<GroupChatInfoState> initialStateProvider,
      Provider<GroupChatInfoExecutor> executorProvider,
      Provider<ChatInfoReducer> reducerProvider) {
    return new ChatInfoStore_Factory(initialStateProvider, executorProvider, reducerProvider);
  }

  /**
   * Builds a store from instances already in hand, without going through any provider.
   */
  public static ChatInfoStore newInstance(GroupChatInfoState initialState,
      GroupChatInfoExecutor executor,
      ChatInfoReducer reducer) {
    return new ChatInfoStore(initialState, executor, reducer);
  }
}
