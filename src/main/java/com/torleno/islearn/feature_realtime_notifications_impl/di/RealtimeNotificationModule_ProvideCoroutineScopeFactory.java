/*
 * Dagger factory that calls RealtimeNotificationModule.provideCoroutineScope with the
 * CoroutineContextProvider from its provider. get therefore builds a new CoroutineScope, with its
 * own SupervisorJob, on every call.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RealtimeNotificationModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * The module instance that the provides method is called on.
   */
  private final RealtimeNotificationModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RealtimeNotificationModule_ProvideCoroutineScopeFactory(RealtimeNotificationModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    // The context provider is resolved on each call, not when the factory is created.
    return provideCoroutineScope(module, coroutineContextProvider.get());
  }

  public static RealtimeNotificationModule_ProvideCoroutineScopeFactory create(RealtimeNotificationModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new RealtimeNotificationModule_ProvideCoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope provideCoroutineScope(RealtimeNotificationModule instance, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws if the module returns null, so a null scope fails here
    // instead of at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(coroutineContextProvider));
  }
}
