/*
 * Fills MediaPickerEmbeddedFragment's permissionSettings field from a provider. The constructor,
 * or create, only stores the provider. injectMembers asks it for a PermissionsSettings each time
 * it runs and hands that to injectPermissionSettings. injectPermissionSettings writes the field
 * directly, so the field has to stay visible to this package.
 */
package com.torleno.islearn.feature_media_picker_impl.ui;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPickerEmbeddedFragment_MembersInjector implements MembersInjector<MediaPickerEmbeddedFragment> {
  private final Provider<PermissionsSettings> permissionSettingsProvider;

  public MediaPickerEmbeddedFragment_MembersInjector(
      Provider<PermissionsSettings> permissionSettingsProvider) {
    this.permissionSettingsProvider = permissionSettingsProvider;
  }

  public static MembersInjector<MediaPickerEmbeddedFragment> create(
      Provider<PermissionsSettings> permissionSettingsProvider) {
    return new MediaPickerEmbeddedFragment_MembersInjector(permissionSettingsProvider);
  }

  @Override
  public void injectMembers(MediaPickerEmbeddedFragment instance) {
    // Whether each get returns the same PermissionsSettings depends on the provider's binding, not
    // on this class.
    injectPermissionSettings(instance, permissionSettingsProvider.get());
  }

  public static void injectPermissionSettings(MediaPickerEmbeddedFragment instance,
      PermissionsSettings permissionSettings) {
    instance.permissionSettings = permissionSettings;
  }
}
