/*
 * Builds OpenCatalogCategoryUseCase objects from three Providers: a catalog sync use case, the
 * main-menu navigator and the app-links navigator. get() resolves all three and hands them to
 * newInstance, which calls the constructor. The class is a Provider, so LinkHandler_Factory can
 * receive it as its source of OpenCatalogCategoryUseCase.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.corefeature.ISyncCatalogUseCase;
import com.torleno.islearn.feature_app_links_impl.navigation.IAppLinksNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The stored providers are not touched until get() is called, so building this factory never
 * creates the sync use case or the navigators.
 */
public final class OpenCatalogCategoryUseCase_Factory implements Factory<OpenCatalogCategoryUseCase> {
  private final Provider<ISyncCatalogUseCase> syncCatalogProvider;

  private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

  private final Provider<IAppLinksNavigator> navigatorProvider;

  public OpenCatalogCategoryUseCase_Factory(Provider<ISyncCatalogUseCase> syncCatalogProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<IAppLinksNavigator> navigatorProvider) {
    this.syncCatalogProvider = syncCatalogProvider;
    this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenCatalogCategoryUseCase get() {
    // The result is a new use case on every call. The three dependencies are looked up again each
    // time, in constructor order.
    return newInstance(syncCatalogProvider.get(), mainMenuItemsNavigatorProvider.get(), navigatorProvider.get());
  }

  public static OpenCatalogCategoryUseCase_Factory create(
      Provider<ISyncCatalogUseCase> syncCatalogProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider,
      Provider<IAppLinksNavigator> navigatorProvider) {
    return new OpenCatalogCategoryUseCase_Factory(syncCatalogProvider, mainMenuItemsNavigatorProvider, navigatorProvider);
  }

  /**
   * Builds the use case directly from objects the caller already holds, bypassing the providers.
   */
  public static OpenCatalogCategoryUseCase newInstance(ISyncCatalogUseCase syncCatalog,
      IMainMenuItemsNavigator mainMenuItemsNavigator, IAppLinksNavigator navigator) {
    return new OpenCatalogCategoryUseCase(syncCatalog, mainMenuItemsNavigator, navigator);
  }
}
