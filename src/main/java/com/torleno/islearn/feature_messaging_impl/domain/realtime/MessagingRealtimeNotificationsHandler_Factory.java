/*
 * Builds MessagingRealtimeNotificationsHandler for Dagger. Each get takes an
 * IMessagingSubscription from its provider and hands it to newInstance, giving a new handler on
 * every call. Whether one handler is shared depends on how the component binds it.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime;

import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingRealtimeNotificationsHandler_Factory implements Factory<MessagingRealtimeNotificationsHandler> {
  private final Provider<IMessagingSubscription> messagingSubscriptionProvider;

  public MessagingRealtimeNotificationsHandler_Factory(Provider<IMessagingSubscription> messagingSubscriptionProvider) {
    this.messagingSubscriptionProvider = messagingSubscriptionProvider;
  }

  @Override
  public MessagingRealtimeNotificationsHandler get() {
    return newInstance(messagingSubscriptionProvider.get());
  }

  public static MessagingRealtimeNotificationsHandler_Factory create(Provider<IMessagingSubscription> messagingSubscriptionProvider) {
    return new MessagingRealtimeNotificationsHandler_Factory(messagingSubscriptionProvider);
  }

  /**
   * Can be called with a subscription directly, without a provider.
   */
  public static MessagingRealtimeNotificationsHandler newInstance(IMessagingSubscription messagingSubscription) {
    return new MessagingRealtimeNotificationsHandler(messagingSubscription);
  }
}
