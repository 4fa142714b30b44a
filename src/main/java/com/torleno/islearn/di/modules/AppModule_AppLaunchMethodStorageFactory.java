/*
 * Supplies IAppLaunchMethodStorage to the dependency graph through
 * AppModule.appLaunchMethodStorage. Each get call invokes the module again with no caching, and
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.corefeature.IAppLaunchMethodStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppLaunchMethodStorageFactory implements Factory<IAppLaunchMethodStorage> {
  private final AppModule module;

  public AppModule_AppLaunchMethodStorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IAppLaunchMethodStorage get() {
    return appLaunchMethodStorage(module);
  }

  public static AppModule_AppLaunchMethodStorageFactory create(AppModule module) {
    return new AppModule_AppLaunchMethodStorageFactory(module);
  }

  /**
   * Usable directly, without a factory, when only the module instance is at hand.
   */
  public static IAppLaunchMethodStorage appLaunchMethodStorage(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appLaunchMethodStorage());
  }
}
