/*
 * Supplies IAppLaunchMethodProvider to the dependency graph by calling
 * AppModule.appLaunchMethodProvider. Nothing is cached: every get reruns the module method, and a
 * null result is rejected with NullPointerException by checkNotNullFromProvides.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppLaunchMethodProviderFactory implements Factory<IAppLaunchMethodProvider> {
  private final AppModule module;

  public AppModule_AppLaunchMethodProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IAppLaunchMethodProvider get() {
    return appLaunchMethodProvider(module);
  }

  public static AppModule_AppLaunchMethodProviderFactory create(AppModule module) {
    return new AppModule_AppLaunchMethodProviderFactory(module);
  }

  /**
   * Static entry point so the provision can run without creating a factory instance.
   */
  public static IAppLaunchMethodProvider appLaunchMethodProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appLaunchMethodProvider());
  }
}
