/*
 * Constructs SettingsNavigator objects around a RootNavigatorProvider, which is resolved from the
 * stored Provider only when get() runs.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public SettingsNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SettingsNavigator get() {
    // A new SettingsNavigator is returned on each call; this factory holds no instance of its own.
    return newInstance(navigatorProvider.get());
  }

  public static SettingsNavigator_Factory create(Provider<RootNavigatorProvider> navigatorProvider) {
    return new SettingsNavigator_Factory(navigatorProvider);
  }

  public static SettingsNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new SettingsNavigator(navigatorProvider);
  }
}
