/*
 * Supplies CatalogEventListFilterViewModel instances for Dagger. Five providers are stored at
 * construction: the initial filter state, the event list filter provider, the user provider, and
 * two use cases, one for toggling a filter and one for selecting all filters. get() resolves each
 * provider once per call and passes the results to newInstance. newInstance forwards them in the
 * same order to the view model constructor, so every get() yields a distinct view model.
 */
package com.torleno.islearn.feature_events_impl.presentation.catalogFilters;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_events_impl.domain.catalog.SelectAllFiltersUseCase;
import com.torleno.islearn.feature_events_impl.domain.catalog.ToggleFilterUseCase;
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogEventListFilterViewModel_Factory implements Factory<CatalogEventListFilterViewModel> {
  /**
   * The initial state comes from a provider, so each new view model starts from whatever state
   * object that provider returns at that moment.
   */
  private final Provider<CatalogEventListFilterState> initialStateProvider;

  private final Provider<EventListFilterProvider> eventListFilterProvider;

  private final Provider<IUserProvider> userProvider;

  /**
   * Holds a Provider of ToggleFilterUseCase despite the shorter name; newInstance names the
   * resolved value toggleFilterUseCase.
   */
  private final Provider<ToggleFilterUseCase> toggleFilterProvider;

  private final Provider<SelectAllFiltersUseCase> selectAllFiltersProvider;

  public CatalogEventListFilterViewModel_Factory(
      Provider<CatalogEventListFilterState> initialStateProvider,
      Provider<EventListFilterProvider> eventListFilterProvider,
      Provider<IUserProvider> userProvider, Provider<ToggleFilterUseCase> toggleFilterProvider,
      Provider<SelectAllFiltersUseCase> selectAllFiltersProvider) {
    this.initialStateProvider = initialStateProvider;
    this.eventListFilterProvider = eventListFilterProvider;
    this.userProvider = userProvider;
    this.toggleFilterProvider = toggleFilterProvider;
    this.selectAllFiltersProvider = selectAllFiltersProvider;
  }

  @Override
  public CatalogEventListFilterViewModel get() {
    // Resolution order follows the argument list: initial state first, select-all use case last.
    return newInstance(initialStateProvider.get(), eventListFilterProvider.get(), userProvider.get(), toggleFilterProvider.get(), selectAllFiltersProvider.get());
  }

  public static CatalogEventListFilterViewModel_Factory create(
      Provider<CatalogEventListFilterState> initialStateProvider,
      Provider<EventListFilterProvider> eventListFilterProvider,
      Provider<IUserProvider> userProvider, Provider<ToggleFilterUseCase> toggleFilterProvider,
      Provider<SelectAllFiltersUseCase> selectAllFiltersProvider) {
    return new CatalogEventListFilterViewModel_Factory(initialStateProvider, eventListFilterProvider, userProvider, toggleFilterProvider, selectAllFiltersProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold the five
   * dependencies.
   */
  public static CatalogEventListFilterViewModel newInstance(
      CatalogEventListFilterState initialState, EventListFilterProvider eventListFilterProvider,
      IUserProvider userProvider, ToggleFilterUseCase toggleFilterUseCase,
      SelectAllFiltersUseCase selectAllFiltersUseCase) {
    return new CatalogEventListFilterViewModel(initialState, eventListFilterProvider, userProvider, toggleFilterUseCase, selectAllFiltersUseCase);
  }
}
