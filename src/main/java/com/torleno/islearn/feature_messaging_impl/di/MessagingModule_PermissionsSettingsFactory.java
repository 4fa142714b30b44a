/*
 * Supplies PermissionsSettings from MessagingModule for Dagger, built with a Context. Each get
 * takes a Context from contextProvider and hands it, with the module, to the static
 * permissionsSettings. That method calls the module's permissionsSettings and rejects a null
 * result through Preconditions.checkNotNullFromProvides.
 */
package com.torleno.islearn.feature_messaging_impl.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_PermissionsSettingsFactory implements Factory<com.torleno.islearn.coreutils.permissions.PermissionsSettings> {
  private final MessagingModule module;

  private final Provider<Context> contextProvider;

  public MessagingModule_PermissionsSettingsFactory(MessagingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.torleno.islearn.coreutils.permissions.PermissionsSettings get() {
    return permissionsSettings(module, contextProvider.get());
  }

  public static MessagingModule_PermissionsSettingsFactory create(MessagingModule module,
      Provider<Context> contextProvider) {
    return new MessagingModule_PermissionsSettingsFactory(module, contextProvider);
  }

  /**
   * This method works without a factory instance: any caller holding a module and a Context gets
   * the same null check.
   */
  public static com.torleno.islearn.coreutils.permissions.PermissionsSettings permissionsSettings(MessagingModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.permissionsSettings(context));
  }
}
