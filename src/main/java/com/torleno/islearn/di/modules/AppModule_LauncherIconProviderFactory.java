/*
 * Provides ILauncherIconProvider by giving the application Context to
 * AppModule.launcherIconProvider. get resolves the Context from its Provider on every call, then
 * asks the module for a new provider value, and nothing is cached here. The module must not return
 * null, or checkNotNullFromProvides throws NullPointerException.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_LauncherIconProviderFactory implements Factory<ILauncherIconProvider> {
  private final AppModule module;

  /**
   * Not dereferenced until get, so the Context is resolved only when an icon provider is
   * requested.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModule_LauncherIconProviderFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ILauncherIconProvider get() {
    return launcherIconProvider(module, applicationContextProvider.get());
  }

  public static AppModule_LauncherIconProviderFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_LauncherIconProviderFactory(module, applicationContextProvider);
  }

  /**
   * Variant for callers that already hold the Context, with the same non-null check.
   */
  public static ILauncherIconProvider launcherIconProvider(AppModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.launcherIconProvider(applicationContext));
  }
}
