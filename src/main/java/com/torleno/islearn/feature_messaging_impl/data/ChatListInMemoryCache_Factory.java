/*
 * Dagger factory that builds a new ChatListInMemoryCache on each get(); the factory itself is one
 * shared instance, created through the holder class the first time create() is called.
 */
package com.torleno.islearn.feature_messaging_impl.data;

import dagger.internal.Factory;

public final class ChatListInMemoryCache_Factory implements Factory<ChatListInMemoryCache> {
  @Override
  public ChatListInMemoryCache get() {
    return newInstance();
  }

  public static ChatListInMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatListInMemoryCache newInstance() {
    return new ChatListInMemoryCache();
  }

  private static final class InstanceHolder {
    private static final ChatListInMemoryCache_Factory INSTANCE = new ChatListInMemoryCache_Factory();
  }
}
