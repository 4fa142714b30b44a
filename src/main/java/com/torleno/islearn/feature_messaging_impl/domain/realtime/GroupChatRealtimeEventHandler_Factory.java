/*
 * Builds GroupChatRealtimeEventHandler for Dagger: get takes an IMessagingSubscription from its
 * provider and passes it to newInstance. This factory makes a new handler on every get. Keeping
 * one handler per feature scope is left to the component.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime;

import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupChatRealtimeEventHandler_Factory implements Factory<GroupChatRealtimeEventHandler> {
  private final Provider<IMessagingSubscription> messagingSubscriptionProvider;

  public GroupChatRealtimeEventHandler_Factory(Provider<IMessagingSubscription> messagingSubscriptionProvider) {
    this.messagingSubscriptionProvider = messagingSubscriptionProvider;
  }

  @Override
  public GroupChatRealtimeEventHandler get() {
    return newInstance(messagingSubscriptionProvider.get());
  }

  public static GroupChatRealtimeEventHandler_Factory create(Provider<IMessagingSubscription> messagingSubscriptionProvider) {
    return new GroupChatRealtimeEventHandler_Factory(messagingSubscriptionProvider);
  }

  /**
   * Can be called with a subscription directly, without a factory or a provider.
   */
  public static GroupChatRealtimeEventHandler newInstance(IMessagingSubscription messagingSubscription) {
    return new GroupChatRealtimeEventHandler(messagingSubscription);
  }
}
