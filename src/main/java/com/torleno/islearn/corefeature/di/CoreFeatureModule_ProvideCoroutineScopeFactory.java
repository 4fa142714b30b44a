/*
 * Supplies the CoroutineScope that CoreFeatureModule provides, for dependency injection. Each
 * get() calls the module method again. checkNotNullFromProvides makes a null from the module throw
 * a NullPointerException instead of being injected.
 */
package com.torleno.islearn.corefeature.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoreFeatureModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoreFeatureModule module;

  public CoreFeatureModule_ProvideCoroutineScopeFactory(CoreFeatureModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static CoreFeatureModule_ProvideCoroutineScopeFactory create(CoreFeatureModule module) {
    return new CoreFeatureModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(CoreFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
