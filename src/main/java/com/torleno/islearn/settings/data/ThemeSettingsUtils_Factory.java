/*
 * Builds ThemeSettingsUtils for Dagger from a provider of IMutableThemeSettings. get fetches the
 * settings when it runs and passes them to the constructor through newInstance. This factory
 * itself constructs a new object on every get call; create only wraps the provider.
 */
package com.torleno.islearn.settings.data;

import com.torleno.islearn.settings.domain.IMutableThemeSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeSettingsUtils_Factory implements Factory<ThemeSettingsUtils> {
  private final Provider<IMutableThemeSettings> themeSettingsProvider;

  public ThemeSettingsUtils_Factory(Provider<IMutableThemeSettings> themeSettingsProvider) {
    this.themeSettingsProvider = themeSettingsProvider;
  }

  @Override
  public ThemeSettingsUtils get() {
    return newInstance(themeSettingsProvider.get());
  }

  public static ThemeSettingsUtils_Factory create(
      Provider<IMutableThemeSettings> themeSettingsProvider) {
    return new ThemeSettingsUtils_Factory(themeSettingsProvider);
  }

  public static ThemeSettingsUtils newInstance(IMutableThemeSettings themeSettings) {
    return new ThemeSettingsUtils(themeSettings);
  }
}
