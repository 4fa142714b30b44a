/*
 * Supplies a CoroutineContextProvider from CoreUtilsModule.coroutineContextProvider. That method
 * takes no dependencies, so the factory holds only the module.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreUtilsModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final CoreUtilsModule module;

  public CoreUtilsModule_CoroutineContextProviderFactory(CoreUtilsModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    // Nothing is stored between calls; each get() asks the module again.
    return coroutineContextProvider(module);
  }

  public static CoreUtilsModule_CoroutineContextProviderFactory create(CoreUtilsModule module) {
    return new CoreUtilsModule_CoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider coroutineContextProvider(CoreUtilsModule module) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.coroutineContextProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
