/*
 * Builds SettingsViewModel for Dagger from six providers: the initial SettingsState, the menu item
 * provider, the logout use case, the settings navigator, the user provider and ThemeSettingsUtils.
 * get asks each provider in that order and passes the values to newInstance, which calls the view
 * model constructor with the same order. The constructor and create only store the providers, so
 * no dependency is built until the first get.
 */
package com.torleno.islearn.settings.presentation.common;

import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.settings.data.ThemeSettingsUtils;
import com.torleno.islearn.settings.navigation.ISettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsState> initialStateProvider;

  private final Provider<SettingsMenuItemProvider> menuItemProviderProvider;

  private final Provider<ILogoutUseCase> logoutProvider;

  private final Provider<ISettingsNavigator> navigatorProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<ThemeSettingsUtils> themeSettingsUtilsProvider;

  public SettingsViewModel_Factory(Provider<SettingsState> initialStateProvider,
      Provider<SettingsMenuItemProvider> menuItemProviderProvider,
      Provider<ILogoutUseCase> logoutProvider,
      Provider<ISettingsNavigator> navigatorProvider,
      Provider<IUserProvider> userProviderProvider,
      Provider<ThemeSettingsUtils> themeSettingsUtilsProvider) {
    this.initialStateProvider = initialStateProvider;
    this.menuItemProviderProvider = menuItemProviderProvider;
    this.logoutProvider = logoutProvider;
    this.navigatorProvider = navigatorProvider;
    this.userProviderProvider = userProviderProvider;
    this.themeSettingsUtilsProvider = themeSettingsUtilsProvider;
  }

  /**
   * Every call requests all six dependencies again and returns a new view model.
   * ThemeSettingsUtils is shared between view models only if its provider returns a single scoped
   * instance.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(initialStateProvider.get(), menuItemProviderProvider.get(), logoutProvider.get(), navigatorProvider.get(), userProviderProvider.get(), themeSettingsUtilsProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsState> initialStateProvider,
      Provider<SettingsMenuItemProvider> menuItemProviderProvider,
      Provider<ILogoutUseCase> logoutProvider,
      Provider<ISettingsNavigator> navigatorProvider,
      Provider<IUserProvider> userProviderProvider,
      Provider<ThemeSettingsUtils> themeSettingsUtilsProvider) {
    return new SettingsViewModel_Factory(initialStateProvider, menuItemProviderProvider, logoutProvider, navigatorProvider, userProviderProvider, themeSettingsUtilsProvider);
  }

  /**
   * Callers that already hold the dependencies can build the view model here without providers.
   * The six arguments must stay in the constructor's order.
   */
  public static SettingsViewModel newInstance(SettingsState initialState, SettingsMenuItemProvider menuItemProvider, ILogoutUseCase logout, ISettingsNavigator navigator, IUserProvider userProvider, ThemeSettingsUtils themeSettingsUtils) {
    return new SettingsViewModel(initialState, menuItemProvider, logout, navigator, userProvider, themeSettingsUtils);
  }
}
