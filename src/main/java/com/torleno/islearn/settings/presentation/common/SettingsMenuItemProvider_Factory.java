/*
 * Supplies SettingsMenuItemProvider instances to a Dagger object graph. Each get() call pulls one
 * user provider and one offline-mode toggle from the held Providers and passes them to
 * newInstance, which calls the constructor. create wraps the given Providers into a factory, and
 * newInstance lets callers build an instance directly from dependencies they already have.
 */
package com.torleno.islearn.settings.presentation.common;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMenuItemProvider_Factory implements Factory<SettingsMenuItemProvider> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider;

  public SettingsMenuItemProvider_Factory(Provider<IUserProvider> userProvider,
      Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider) {
    this.userProvider = userProvider;
    this.offlineModeFeatureToggleProvider = offlineModeFeatureToggleProvider;
  }

  @Override
  public SettingsMenuItemProvider get() {
    // Both Providers are asked for a value on every call, user provider first, so each get()
    // constructs a new SettingsMenuItemProvider.
    return newInstance(userProvider.get(), offlineModeFeatureToggleProvider.get());
  }

  public static SettingsMenuItemProvider_Factory create(Provider<IUserProvider> userProvider,
      Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider) {
    return new SettingsMenuItemProvider_Factory(userProvider, offlineModeFeatureToggleProvider);
  }

  public static SettingsMenuItemProvider newInstance(IUserProvider userProvider,
      IOfflineModeFeatureToggle offlineModeFeatureToggle) {
    return new SettingsMenuItemProvider(userProvider, offlineModeFeatureToggle);
  }
}
