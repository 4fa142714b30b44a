/*
 * Supplies the use case that clears stored push notifications. Each get call asks the module for
 * it again, and nothing is cached here. The static clearPushNotificationsStorage method lets
 * callers reach the module without building this factory.
 */
package com.torleno.islearn.feature_push_notifications_impl.di;

import com.torleno.islearn.feature_push_notifications_impl.domain.ClearPushNotificationsStorageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsApiModule_ClearPushNotificationsStorageFactory implements Factory<ClearPushNotificationsStorageUseCase> {
  /**
   * The module whose method produces the use case. It is consulted on every get, never copied.
   */
  private final PushNotificationsApiModule module;

  public PushNotificationsApiModule_ClearPushNotificationsStorageFactory(
      PushNotificationsApiModule module) {
    this.module = module;
  }

  @Override
  public ClearPushNotificationsStorageUseCase get() {
    return clearPushNotificationsStorage(module);
  }

  public static PushNotificationsApiModule_ClearPushNotificationsStorageFactory create(
      PushNotificationsApiModule module) {
    return new PushNotificationsApiModule_ClearPushNotificationsStorageFactory(module);
  }

  public static ClearPushNotificationsStorageUseCase clearPushNotificationsStorage(
      PushNotificationsApiModule instance) {
    // Throws a NullPointerException if the module returns null, so a missing binding fails when
    // the object is created rather than when it is first used.
    return Preconditions.checkNotNullFromProvides(instance.clearPushNotificationsStorage());
  }
}
