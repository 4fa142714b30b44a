/*
 * Supplies OnTheJobTrainingPushNotificationFactory to Dagger: get() builds a new one on every
 * call, and create() returns one shared Factory object.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory;

import dagger.internal.Factory;

public final class OnTheJobTrainingPushNotificationFactory_Factory implements Factory<OnTheJobTrainingPushNotificationFactory> {
  @Override
  public OnTheJobTrainingPushNotificationFactory get() {
    return newInstance();
  }

  public static OnTheJobTrainingPushNotificationFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnTheJobTrainingPushNotificationFactory newInstance() {
    return new OnTheJobTrainingPushNotificationFactory();
  }

  /**
   * The holder class is initialised on first use, so INSTANCE is built once, at the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final OnTheJobTrainingPushNotificationFactory_Factory INSTANCE = new OnTheJobTrainingPushNotificationFactory_Factory();
  }
}
