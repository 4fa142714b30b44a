/*
 * Dagger factory for the input-free group chat row mapper; one shared factory, made on first use
 * by the nested holder, builds a new mapper on each get.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.addToChat;

import dagger.internal.Factory;

public final class GroupChatItemsMapper_Factory implements Factory<GroupChatItemsMapper> {
  @Override
  public GroupChatItemsMapper get() {
    return newInstance();
  }

  public static GroupChatItemsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupChatItemsMapper newInstance() {
    return new GroupChatItemsMapper();
  }

  private static final class InstanceHolder {
    private static final GroupChatItemsMapper_Factory INSTANCE = new GroupChatItemsMapper_Factory();
  }
}
