/*
 * Supplies AwardsPushHandler instances for Dagger from three providers: a base navigator, a
 * main-menu navigator and a user source. The constructor and create() only store the providers.
 * get() resolves them on each call and hands them to newInstance, which invokes the handler
 * constructor, so every get() yields a new handler.
 */
package com.torleno.islearn.feature_awards_impl.domain;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwardsPushHandler_Factory implements Factory<AwardsPushHandler> {
  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

  private final Provider<IUserProvider> userProvider;

  public AwardsPushHandler_Factory(Provider<IBaseNavigator> navigatorProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<IUserProvider> userProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AwardsPushHandler get() {
    // Providers are resolved in the same order as the handler constructor's parameters. Any
    // exception thrown while a provider resolves propagates out of get() before a handler is
    // built.
    return newInstance(navigatorProvider.get(), mainMenuItemsNavigatorProvider.get(), userProvider.get());
  }

  public static AwardsPushHandler_Factory create(Provider<IBaseNavigator> navigatorProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<IUserProvider> userProvider) {
    return new AwardsPushHandler_Factory(navigatorProvider, mainMenuItemsNavigatorProvider, userProvider);
  }

  public static AwardsPushHandler newInstance(IBaseNavigator navigator,
      IMainMenuItemsNavigator mainMenuItemsNavigator, IUserProvider userProvider) {
    return new AwardsPushHandler(navigator, mainMenuItemsNavigator, userProvider);
  }
}
