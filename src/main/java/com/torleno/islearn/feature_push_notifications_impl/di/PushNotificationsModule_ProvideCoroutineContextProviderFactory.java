/*
 * Wraps PushNotificationsModule.provideCoroutineContextProvider for Dagger. get() delegates to the
 * static method, which calls the module and rejects a null result through
 * checkNotNullFromProvides. Nothing is cached, so every get() calls the module again and receives
 * whatever it returns.
 */
package com.torleno.islearn.feature_push_notifications_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationsModule_ProvideCoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final PushNotificationsModule module;

  public PushNotificationsModule_ProvideCoroutineContextProviderFactory(PushNotificationsModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return provideCoroutineContextProvider(module);
  }

  public static PushNotificationsModule_ProvideCoroutineContextProviderFactory create(PushNotificationsModule module) {
    return new PushNotificationsModule_ProvideCoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider provideCoroutineContextProvider(PushNotificationsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContextProvider());
  }
}
