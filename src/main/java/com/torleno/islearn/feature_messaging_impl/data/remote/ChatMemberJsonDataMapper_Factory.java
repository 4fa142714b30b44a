/*
 * Supplies ChatMemberJsonDataMapper to Dagger: get and newInstance each build a new mapper, while
 * create hands back one shared factory.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote;

import dagger.internal.Factory;

public final class ChatMemberJsonDataMapper_Factory implements Factory<ChatMemberJsonDataMapper> {
  @Override
  public ChatMemberJsonDataMapper get() {
    return newInstance();
  }

  public static ChatMemberJsonDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMemberJsonDataMapper newInstance() {
    return new ChatMemberJsonDataMapper();
  }

  /**
   * The JVM initializes this holder only on the first create call, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ChatMemberJsonDataMapper_Factory INSTANCE = new ChatMemberJsonDataMapper_Factory();
  }
}
