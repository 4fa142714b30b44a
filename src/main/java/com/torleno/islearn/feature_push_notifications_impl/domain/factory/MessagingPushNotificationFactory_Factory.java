/*
 * Dagger factory for the stateless MessagingPushNotificationFactory; get() builds a new one on
 * each call.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory;

import dagger.internal.Factory;

public final class MessagingPushNotificationFactory_Factory implements Factory<MessagingPushNotificationFactory> {
  @Override
  public MessagingPushNotificationFactory get() {
    return newInstance();
  }

  public static MessagingPushNotificationFactory_Factory create() {
    // The factory itself holds nothing, so create() hands out one shared instance, built on first
    // use of InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static MessagingPushNotificationFactory newInstance() {
    return new MessagingPushNotificationFactory();
  }

  private static final class InstanceHolder {
    private static final MessagingPushNotificationFactory_Factory INSTANCE = new MessagingPushNotificationFactory_Factory();
  }
}
