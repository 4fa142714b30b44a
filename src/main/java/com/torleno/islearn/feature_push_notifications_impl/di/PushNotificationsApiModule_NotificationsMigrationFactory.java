/*
 * Supplies the notifications migration object by calling the module's method on every get, with no
 * caching here. A static entry point does the same for callers that hold only a module instance.
 */
package com.torleno.islearn.feature_push_notifications_impl.di;

import com.torleno.islearn.feature_push_notifications_api.INotificationsMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsApiModule_NotificationsMigrationFactory implements Factory<INotificationsMigration> {
  /**
   * The module that builds the migration; this factory only forwards to it.
   */
  private final PushNotificationsApiModule module;

  public PushNotificationsApiModule_NotificationsMigrationFactory(
      PushNotificationsApiModule module) {
    this.module = module;
  }

  @Override
  public INotificationsMigration get() {
    return notificationsMigration(module);
  }

  public static PushNotificationsApiModule_NotificationsMigrationFactory create(
      PushNotificationsApiModule module) {
    return new PushNotificationsApiModule_NotificationsMigrationFactory(module);
  }

  public static INotificationsMigration notificationsMigration(PushNotificationsApiModule instance) {
    // A null result from the module is rejected here with a NullPointerException instead of being
    // handed to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.notificationsMigration());
  }
}
