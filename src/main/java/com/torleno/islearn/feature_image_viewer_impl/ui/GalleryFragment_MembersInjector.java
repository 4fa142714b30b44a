/*
 * Dagger members injector for GalleryFragment: it keeps a provider of PermissionsSettings, and on
 * each injectMembers call it takes one value and writes it into the fragment's lateinit field. The
 * static injectMPermissionSettings sets that field directly, without an injector instance.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<PermissionsSettings> mPermissionSettingsProvider;

  public GalleryFragment_MembersInjector(Provider<PermissionsSettings> mPermissionSettingsProvider) {
    this.mPermissionSettingsProvider = mPermissionSettingsProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<PermissionsSettings> mPermissionSettingsProvider) {
    return new GalleryFragment_MembersInjector(mPermissionSettingsProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    injectMPermissionSettings(instance, mPermissionSettingsProvider.get());
  }

  public static void injectMPermissionSettings(GalleryFragment instance,
      PermissionsSettings mPermissionSettings) {
    instance.mPermissionSettings = mPermissionSettings;
  }
}
