/*
 * Dagger factory for CatalogCategoriesViewModel. It keeps three providers and, on each get, pulls
 * an initial state, the categories holder and the navigator from them, then passes them to the
 * constructor in that order. create wraps a given set of providers in a new factory, and
 * newInstance builds the view model from ready values without providers.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalog.categories;

import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogCategoriesViewModel_Factory implements Factory<CatalogCategoriesViewModel> {
  private final Provider<CatalogCategoriesState> initialStateProvider;

  private final Provider<ICatalogCategoriesProvider> catalogCategoriesProviderProvider;

  private final Provider<IEventsNavigator> navigatorProvider;

  public CatalogCategoriesViewModel_Factory(Provider<CatalogCategoriesState> initialStateProvider,
      Provider<ICatalogCategoriesProvider> catalogCategoriesProviderProvider,
      Provider<IEventsNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.catalogCategoriesProviderProvider = catalogCategoriesProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CatalogCategoriesViewModel get() {
    // Every provider is asked again on each call. A second view model therefore sees the same
    // categories holder only if that provider returns the same object, which is what lets it read
    // what an earlier screen set.
    return newInstance(initialStateProvider.get(), catalogCategoriesProviderProvider.get(), navigatorProvider.get());
  }

  public static CatalogCategoriesViewModel_Factory create(Provider<CatalogCategoriesState> initialStateProvider,
      Provider<ICatalogCategoriesProvider> catalogCategoriesProviderProvider,
      Provider<IEventsNavigator> navigatorProvider) {
    return new CatalogCategoriesViewModel_Factory(initialStateProvider, catalogCategoriesProviderProvider, navigatorProvider);
  }

  public static CatalogCategoriesViewModel newInstance(CatalogCategoriesState initialState, ICatalogCategoriesProvider catalogCategoriesProvider, IEventsNavigator navigator) {
    return new CatalogCategoriesViewModel(initialState, catalogCategoriesProvider, navigator);
  }
}
