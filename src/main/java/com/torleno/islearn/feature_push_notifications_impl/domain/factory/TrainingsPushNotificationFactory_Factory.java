/*
 * Supplies TrainingsPushNotificationFactory to Dagger: get() and newInstance() build a new factory
 * on each call, and create() returns one shared Factory object.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory;

import dagger.internal.Factory;

public final class TrainingsPushNotificationFactory_Factory implements Factory<TrainingsPushNotificationFactory> {
  @Override
  public TrainingsPushNotificationFactory get() {
    return newInstance();
  }

  public static TrainingsPushNotificationFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainingsPushNotificationFactory newInstance() {
    return new TrainingsPushNotificationFactory();
  }

  /**
   * Initialised on first use, so INSTANCE is created once, at the first create() call.
   */
  private static final class InstanceHolder {
    private static final TrainingsPushNotificationFactory_Factory INSTANCE = new TrainingsPushNotificationFactory_Factory();
  }
}
