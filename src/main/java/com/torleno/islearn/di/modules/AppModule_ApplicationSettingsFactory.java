/*
 * Produces IApplicationSettings from AppModule.applicationSettings, which receives the application
 * Context. The Context Provider is resolved on each get, and the module method then runs each time
 * without memoization. A null settings object is turned into a NullPointerException instead of
 * being returned.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.domain.IApplicationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ApplicationSettingsFactory implements Factory<IApplicationSettings> {
  private final AppModule module;

  /**
   * Holds the source of the Context, not the Context itself; the value is fetched only when get
   * runs.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModule_ApplicationSettingsFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IApplicationSettings get() {
    return applicationSettings(module, applicationContextProvider.get());
  }

  public static AppModule_ApplicationSettingsFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ApplicationSettingsFactory(module, applicationContextProvider);
  }

  /**
   * Lets callers supply the Context directly and still get the non-null guarantee.
   */
  public static IApplicationSettings applicationSettings(AppModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.applicationSettings(applicationContext));
  }
}
