package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions;

import dagger.internal.Factory;

/**
 * Dagger factory for GroupChatNotificationParser, which takes no dependencies. create hands out
 * one shared factory from the holder below, while get still builds a new parser on every call.
 */
public final class GroupChatNotificationParser_Factory implements Factory<GroupChatNotificationParser> {
  @Override
  public GroupChatNotificationParser get() {
    return newInstance();
  }

  public static GroupChatNotificationParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupChatNotificationParser newInstance() {
    return new GroupChatNotificationParser();
  }

  private static final class InstanceHolder {
    private static final GroupChatNotificationParser_Factory INSTANCE = new GroupChatNotificationParser_Factory();
  }
}
