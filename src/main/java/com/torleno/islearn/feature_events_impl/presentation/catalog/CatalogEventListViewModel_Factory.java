/*
 * Dagger Factory for CatalogEventListViewModel: it keeps one Provider per constructor parameter,
 * and on each get() resolves all six in parameter order and builds a new view model. create wraps
 * given providers in a new factory, and newInstance builds the view model from values already in
 * hand. Building a view model does more than allocate: its init block at once starts the first
 * catalog fetch and begins collecting the filter flow in the view model's scope.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalog;

import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider;
import com.torleno.islearn.feature_events_impl.domain.catalog.GetCatalogListUseCase;
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator;
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.ICatalogCategoriesProvider;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogEventListViewModel_Factory implements Factory<CatalogEventListViewModel> {
  /**
   * The initial state is itself provided, so each view model starts from whatever state this
   * provider returns at build time.
   */
  private final Provider<CatalogEventsState> initialStateProvider;

  private final Provider<IEventsNavigator> navigatorProvider;

  private final Provider<GetCatalogListUseCase> getCatalogListProvider;

  /**
   * Must give the same filter provider instance the filter screen updates; otherwise selection
   * changes never reach this view model and never trigger a fetch.
   */
  private final Provider<IEventListFilterProvider> filtersProviderProvider;

  private final Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider;

  private final Provider<ICatalogCategoriesProvider> catalogCategoriesProviderProvider;

  public CatalogEventListViewModel_Factory(Provider<CatalogEventsState> initialStateProvider,
      Provider<IEventsNavigator> navigatorProvider,
      Provider<GetCatalogListUseCase> getCatalogListProvider,
      Provider<IEventListFilterProvider> filtersProviderProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ICatalogCategoriesProvider> catalogCategoriesProviderProvider) {
    this.initialStateProvider = initialStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.getCatalogListProvider = getCatalogListProvider;
    this.filtersProviderProvider = filtersProviderProvider;
    this.checkPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCaseProvider;
    this.catalogCategoriesProviderProvider = catalogCategoriesProviderProvider;
  }

  @Override
  public CatalogEventListViewModel get() {
    // Each provider is resolved once per view model, so dependencies are shared between view
    // models only if their providers return the same instance.
    return newInstance(initialStateProvider.get(), navigatorProvider.get(), getCatalogListProvider.get(), filtersProviderProvider.get(), checkPrivacyPolicyUseCaseProvider.get(), catalogCategoriesProviderProvider.get());
  }

  public static CatalogEventListViewModel_Factory create(Provider<CatalogEventsState> initialStateProvider,
      Provider<IEventsNavigator> navigatorProvider,
      Provider<GetCatalogListUseCase> getCatalogListProvider,
      Provider<IEventListFilterProvider> filtersProviderProvider,
      Provider<ICheckPrivacyPolicyUseCase> checkPrivacyPolicyUseCaseProvider,
      Provider<ICatalogCategoriesProvider> catalogCategoriesProviderProvider) {
    return new CatalogEventListViewModel_Factory(initialStateProvider, navigatorProvider, getCatalogListProvider, filtersProviderProvider, checkPrivacyPolicyUseCaseProvider, catalogCategoriesProviderProvider);
  }

  /**
   * Takes the view model's constructor parameters in the same order; get() delegates here.
   */
  public static CatalogEventListViewModel newInstance(CatalogEventsState initialState, IEventsNavigator navigator, GetCatalogListUseCase getCatalogList, IEventListFilterProvider filtersProvider, ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase, ICatalogCategoriesProvider catalogCategoriesProvider) {
    return new CatalogEventListViewModel(initialState, navigator, getCatalogList, filtersProvider, checkPrivacyPolicyUseCase, catalogCategoriesProvider);
  }
}
