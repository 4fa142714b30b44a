/*
 * Builds IAppStoreNavigator values by handing the application Context to
 * AppModule.appStoreNavigator. get first pulls the Context from its Provider, then calls the
 * module, so every call can yield a fresh navigator. A null return from the module causes
 * checkNotNullFromProvides to throw.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.coreutils.IAppStoreNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AppStoreNavigatorFactory implements Factory<IAppStoreNavigator> {
  private final AppModule module;

  /**
   * Queried once per get call; its scoping decides whether the same Context comes back each time.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModule_AppStoreNavigatorFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IAppStoreNavigator get() {
    return appStoreNavigator(module, applicationContextProvider.get());
  }

  public static AppModule_AppStoreNavigatorFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_AppStoreNavigatorFactory(module, applicationContextProvider);
  }

  /**
   * Static variant taking the resolved Context directly, with the same null check.
   */
  public static IAppStoreNavigator appStoreNavigator(AppModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.appStoreNavigator(applicationContext));
  }
}
