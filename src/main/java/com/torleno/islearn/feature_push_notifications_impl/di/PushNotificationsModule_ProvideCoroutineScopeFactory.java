/*
 * Wraps PushNotificationsModule.provideCoroutineScope for Dagger. get() calls the module through
 * the static helper, which throws if the result is null. Nothing is cached, so each get() yields a
 * new CoroutineScope with its own SupervisorJob.
 */
package com.torleno.islearn.feature_push_notifications_impl.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final PushNotificationsModule module;

  public PushNotificationsModule_ProvideCoroutineScopeFactory(PushNotificationsModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static PushNotificationsModule_ProvideCoroutineScopeFactory create(PushNotificationsModule module) {
    return new PushNotificationsModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(PushNotificationsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
