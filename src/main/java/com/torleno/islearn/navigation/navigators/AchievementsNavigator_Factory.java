/*
 * Produces AchievementsNavigator objects. The single RootNavigatorProvider dependency is held as a
 * Provider and resolved only when get() builds a navigator through newInstance.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsNavigator_Factory implements Factory<AchievementsNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public AchievementsNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AchievementsNavigator get() {
    // Each call creates a new AchievementsNavigator; whether the root provider is shared depends
    // only on what the stored provider returns.
    return newInstance(navigatorProvider.get());
  }

  public static AchievementsNavigator_Factory create(
      Provider<RootNavigatorProvider> navigatorProvider) {
    return new AchievementsNavigator_Factory(navigatorProvider);
  }

  public static AchievementsNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new AchievementsNavigator(navigatorProvider);
  }
}
