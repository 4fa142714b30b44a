/*
 * Creates LoginNavigator objects. The one RootNavigatorProvider dependency is kept behind a
 * Provider and resolved each time get() asks newInstance for a navigator.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNavigator_Factory implements Factory<LoginNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public LoginNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LoginNavigator get() {
    // No caching: two calls produce two separate LoginNavigator objects.
    return newInstance(navigatorProvider.get());
  }

  public static LoginNavigator_Factory create(Provider<RootNavigatorProvider> navigatorProvider) {
    return new LoginNavigator_Factory(navigatorProvider);
  }

  public static LoginNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new LoginNavigator(navigatorProvider);
  }
}
