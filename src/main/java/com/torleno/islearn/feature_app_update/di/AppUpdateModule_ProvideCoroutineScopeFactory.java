/*
 * Supplies a CoroutineScope from the module's provideCoroutineScope method, which takes no other
 * inputs.
 */
package com.torleno.islearn.feature_app_update.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AppUpdateModule module;

  public AppUpdateModule_ProvideCoroutineScopeFactory(AppUpdateModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Nothing is cached here, so whether callers share one scope depends on what the module method
    // returns each time.
    return provideCoroutineScope(module);
  }

  public static AppUpdateModule_ProvideCoroutineScopeFactory create(AppUpdateModule module) {
    return new AppUpdateModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(AppUpdateModule instance) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
