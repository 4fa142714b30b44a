/*
 * Builds TrainingsNavigator objects. The one RootNavigatorProvider dependency is kept as a
 * Provider and resolved by get() before newInstance constructs the navigator.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingsNavigator_Factory implements Factory<TrainingsNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public TrainingsNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TrainingsNavigator get() {
    // Each invocation asks the provider again and creates a separate TrainingsNavigator.
    return newInstance(navigatorProvider.get());
  }

  public static TrainingsNavigator_Factory create(
      Provider<RootNavigatorProvider> navigatorProvider) {
    return new TrainingsNavigator_Factory(navigatorProvider);
  }

  public static TrainingsNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new TrainingsNavigator(navigatorProvider);
  }
}
