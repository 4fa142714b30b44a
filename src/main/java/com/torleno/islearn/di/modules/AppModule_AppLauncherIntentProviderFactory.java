/*
 * Provides IAppLauncherIntentProvider by passing the application Context to
 * AppModule.appLauncherIntentProvider. The Context comes from an injected Provider that is
 * resolved on every get, just before the module call. The result is not cached, and a null from
 * the module raises NullPointerException.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.feature_push_notifications_api.IAppLauncherIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AppLauncherIntentProviderFactory implements Factory<IAppLauncherIntentProvider> {
  private final AppModule module;

  /**
   * Resolved lazily inside get, not in the constructor, so building the factory does not yet
   * require a Context.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModule_AppLauncherIntentProviderFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAppLauncherIntentProvider get() {
    return appLauncherIntentProvider(module, applicationContextProvider.get());
  }

  public static AppModule_AppLauncherIntentProviderFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_AppLauncherIntentProviderFactory(module, applicationContextProvider);
  }

  /**
   * Takes an already resolved Context, so callers that hold one can bypass the Provider.
   */
  public static IAppLauncherIntentProvider appLauncherIntentProvider(AppModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.appLauncherIntentProvider(applicationContext));
  }
}
