/*
 * Supplies PermissionsSettings by passing the application Context from its provider to
 * CoreUtilsModule.permissionsSettings and rejecting a null result.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUtilsModule_PermissionsSettingsFactory implements Factory<PermissionsSettings> {
  private final CoreUtilsModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * Keeps the module and the Context provider as references; neither is checked or used until
   * get().
   */
  public CoreUtilsModule_PermissionsSettingsFactory(CoreUtilsModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public PermissionsSettings get() {
    // Every call resolves the Context afresh and calls the module again, since the factory holds
    // no settings object.
    return permissionsSettings(module, applicationContextProvider.get());
  }

  public static CoreUtilsModule_PermissionsSettingsFactory create(CoreUtilsModule module,
      Provider<Context> applicationContextProvider) {
    return new CoreUtilsModule_PermissionsSettingsFactory(module, applicationContextProvider);
  }

  public static PermissionsSettings permissionsSettings(CoreUtilsModule module,
      Context applicationContext) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.permissionsSettings(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
