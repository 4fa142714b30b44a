/*
 * Dagger factory for ItemsMapper: each get() takes a text mapper and a Context from its providers
 * and builds a new ItemsMapper with them.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsMapper_Factory implements Factory<ItemsMapper> {
  private final Provider<LastMessageTextMapper> mapperProvider;

  private final Provider<Context> contextProvider;

  public ItemsMapper_Factory(Provider<LastMessageTextMapper> mapperProvider,
      Provider<Context> contextProvider) {
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemsMapper get() {
    // Both providers are called on every call, so each mapper gets whatever its providers return
    // at that moment.
    return newInstance(mapperProvider.get(), contextProvider.get());
  }

  public static ItemsMapper_Factory create(Provider<LastMessageTextMapper> mapperProvider,
      Provider<Context> contextProvider) {
    return new ItemsMapper_Factory(mapperProvider, contextProvider);
  }

  public static ItemsMapper newInstance(LastMessageTextMapper mapper,
      Context context) {
    return new ItemsMapper(mapper, context);
  }
}
