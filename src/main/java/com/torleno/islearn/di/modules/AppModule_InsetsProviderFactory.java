/*
 * Supplies IInsetsProvider from AppModule.insetsProvider, calling the module anew on each get. A
 * null result fails fast with NullPointerException rather than being returned.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_InsetsProviderFactory implements Factory<IInsetsProvider> {
  private final AppModule module;

  public AppModule_InsetsProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IInsetsProvider get() {
    return insetsProvider(module);
  }

  public static AppModule_InsetsProviderFactory create(AppModule module) {
    return new AppModule_InsetsProviderFactory(module);
  }

  /**
   * Static equivalent of get, taking the module explicitly.
   */
  public static IInsetsProvider insetsProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.insetsProvider());
  }
}
