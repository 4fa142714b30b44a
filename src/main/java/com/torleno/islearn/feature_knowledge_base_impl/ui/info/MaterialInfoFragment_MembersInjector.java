/*
 * Sets MaterialInfoFragment's injected PermissionsSettings field for the dependency-injection
 * component. Each injectMembers call asks the provider for a value and assigns it through the
 * static helper, which can also set the field without a provider.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.info;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialInfoFragment_MembersInjector implements MembersInjector<MaterialInfoFragment> {
  private final Provider<PermissionsSettings> mPermissionSettingsProvider;

  public MaterialInfoFragment_MembersInjector(Provider<PermissionsSettings> mPermissionSettingsProvider) {
    this.mPermissionSettingsProvider = mPermissionSettingsProvider;
  }

  public static MembersInjector<MaterialInfoFragment> create(Provider<PermissionsSettings> mPermissionSettingsProvider) {
    return new MaterialInfoFragment_MembersInjector(mPermissionSettingsProvider);
  }

  @Override
  public void injectMembers(MaterialInfoFragment instance) {
    // The provider is asked on every call, so its scoping decides whether fragments share one
    // instance.
    injectMPermissionSettings(instance, mPermissionSettingsProvider.get());
  }

  public static void injectMPermissionSettings(MaterialInfoFragment instance, PermissionsSettings mPermissionSettings) {
    instance.mPermissionSettings = mPermissionSettings;
  }
}
