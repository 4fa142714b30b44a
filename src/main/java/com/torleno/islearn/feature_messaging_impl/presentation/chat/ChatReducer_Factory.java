/*
 * A Dagger Factory for ChatReducer that holds only a Provider of ItemsMapper and asks it for a
 * mapper each time get builds a reducer.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatReducer_Factory implements Factory<ChatReducer> {
  private final Provider<com.torleno.islearn.feature_messaging_impl.presentation.chat.ItemsMapper> itemsMapperProvider;

  public ChatReducer_Factory(Provider<com.torleno.islearn.feature_messaging_impl.presentation.chat.ItemsMapper> itemsMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
  }

  @Override
  public ChatReducer get() {
    return newInstance(itemsMapperProvider.get());
  }

  public static ChatReducer_Factory create(Provider<com.torleno.islearn.feature_messaging_impl.presentation.chat.ItemsMapper> itemsMapperProvider) {
    return new ChatReducer_Factory(itemsMapperProvider);
  }

  /**
   * Passes the mapper straight to the constructor; get goes through here as well, so both paths
   * build the reducer the same way.
   */
  public static ChatReducer newInstance(com.torleno.islearn.feature_messaging_impl.presentation.chat.ItemsMapper itemsMapper) {
    return new ChatReducer(itemsMapper);
  }
}
