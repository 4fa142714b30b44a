/*
 * Exposes MediaPickerModule.permissionsSettings as a Factory. It keeps the module and a Provider
 * of Context. On each get it first asks that provider for a Context and then passes it to the
 * static permissionsSettings. That method calls the module and throws through
 * checkNotNullFromProvides if the result is null. The Context is fetched on every call, not when
 * the factory is built.
 */
package com.torleno.islearn.feature_media_picker_impl.di;

import android.content.Context;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPickerModule_PermissionsSettingsFactory implements Factory<PermissionsSettings> {
  private final MediaPickerModule module;

  private final Provider<Context> contextProvider;

  public MediaPickerModule_PermissionsSettingsFactory(MediaPickerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsSettings get() {
    return permissionsSettings(module, contextProvider.get());
  }

  public static MediaPickerModule_PermissionsSettingsFactory create(MediaPickerModule module,
      Provider<Context> contextProvider) {
    return new MediaPickerModule_PermissionsSettingsFactory(module, contextProvider);
  }

  public static PermissionsSettings permissionsSettings(MediaPickerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.permissionsSettings(context));
  }
}
