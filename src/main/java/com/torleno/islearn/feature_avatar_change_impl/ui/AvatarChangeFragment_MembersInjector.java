/*
 * Fills the permissionSettings field of an AvatarChangeFragment for Dagger. injectMembers takes
 * one value from the provider on each call and passes it to injectPermissionSettings, which
 * assigns the field directly.
 */
package com.torleno.islearn.feature_avatar_change_impl.ui;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarChangeFragment_MembersInjector implements MembersInjector<AvatarChangeFragment> {
  private final Provider<PermissionsSettings> permissionSettingsProvider;

  public AvatarChangeFragment_MembersInjector(Provider<PermissionsSettings> permissionSettingsProvider) {
    this.permissionSettingsProvider = permissionSettingsProvider;
  }

  public static MembersInjector<AvatarChangeFragment> create(Provider<PermissionsSettings> permissionSettingsProvider) {
    return new AvatarChangeFragment_MembersInjector(permissionSettingsProvider);
  }

  @Override
  public void injectMembers(AvatarChangeFragment instance) {
    injectPermissionSettings(instance, permissionSettingsProvider.get());
  }

  /**
   * Assigns the field itself, so the property must stay reachable from this class.
   */
  public static void injectPermissionSettings(AvatarChangeFragment instance, PermissionsSettings permissionSettings) {
    instance.permissionSettings = permissionSettings;
  }
}
