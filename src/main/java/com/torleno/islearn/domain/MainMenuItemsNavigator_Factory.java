/*
 * Builds a MainMenuItemsNavigator from a MainMenuItemsProvider and a LearnAppNavigator obtained
 * through Providers. Both Providers are resolved anew on each get, so whether successive
 * navigators share their items provider or navigator depends entirely on how those Providers were
 * bound.
 */
package com.torleno.islearn.domain;

import com.torleno.islearn.navigation.navigators.LearnAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuItemsNavigator_Factory implements Factory<MainMenuItemsNavigator> {
  private final Provider<MainMenuItemsProvider> mainMenuItemsProvider;

  private final Provider<LearnAppNavigator> navigatorProvider;

  public MainMenuItemsNavigator_Factory(Provider<MainMenuItemsProvider> mainMenuItemsProvider,
      Provider<LearnAppNavigator> navigatorProvider) {
    this.mainMenuItemsProvider = mainMenuItemsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainMenuItemsNavigator get() {
    return newInstance(mainMenuItemsProvider.get(), navigatorProvider.get());
  }

  public static MainMenuItemsNavigator_Factory create(
      Provider<MainMenuItemsProvider> mainMenuItemsProvider,
      Provider<LearnAppNavigator> navigatorProvider) {
    // Returns a new factory per call; since MainMenuItemsProvider_Factory is itself a Factory of
    // MainMenuItemsProvider, it can serve as the first argument here.
    return new MainMenuItemsNavigator_Factory(mainMenuItemsProvider, navigatorProvider);
  }

  public static MainMenuItemsNavigator newInstance(MainMenuItemsProvider mainMenuItemsProvider,
      LearnAppNavigator navigator) {
    return new MainMenuItemsNavigator(mainMenuItemsProvider, navigator);
  }
}
