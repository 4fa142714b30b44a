/*
 * Builds LoginBySSOViewModel from a runtime initialUri plus an injected navigator. It does not
 * implement Dagger's Factory because its get() needs that extra argument.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso;

import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator;

import javax.inject.Provider;

public final class LoginBySSOViewModel_Factory {
  private final Provider<IAccountNavigator> navigatorProvider;

  public LoginBySSOViewModel_Factory(Provider<IAccountNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The navigator is fetched from its provider on every call, and the URI is passed through
   * unchanged.
   */
  public LoginBySSOViewModel get(String initialUri) {
    return newInstance(initialUri, navigatorProvider.get());
  }

  public static LoginBySSOViewModel_Factory create(
      Provider<IAccountNavigator> navigatorProvider) {
    return new LoginBySSOViewModel_Factory(navigatorProvider);
  }

  public static LoginBySSOViewModel newInstance(String initialUri, IAccountNavigator navigator) {
    return new LoginBySSOViewModel(initialUri, navigator);
  }
}
