package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions;

import dagger.internal.Factory;

/**
 * Dagger factory for ConversationNotificationParser, which has no dependencies; get builds a new
 * parser on each call.
 */
public final class ConversationNotificationParser_Factory implements Factory<ConversationNotificationParser> {
  @Override
  public ConversationNotificationParser get() {
    return newInstance();
  }

  public static ConversationNotificationParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationNotificationParser newInstance() {
    return new ConversationNotificationParser();
  }

  /**
   * Lazy holder: the one stateless factory instance is created on the first call to create and
   * shared by every caller.
   */
  private static final class InstanceHolder {
    private static final ConversationNotificationParser_Factory INSTANCE = new ConversationNotificationParser_Factory();
  }
}
