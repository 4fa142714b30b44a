/*
 * Builds SearchReducer objects for Dagger. The three providers are stored when the factory is
 * constructed, and nothing is read from them until get() runs. Each get() call asks every provider
 * for its value and passes them to the SearchReducer constructor in this order: mapper, sorter,
 * cache. create() is only the constructor under a static name. newInstance() skips the providers,
 * for callers that already hold all three dependencies.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers;

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SearchItemsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchReducer_Factory implements Factory<SearchReducer> {
  private final Provider<SearchItemsMapper> searchItemsMapperProvider;

  private final Provider<Sorter> sorterProvider;

  private final Provider<DashboardCache> dashboardCacheProvider;

  public SearchReducer_Factory(Provider<SearchItemsMapper> searchItemsMapperProvider, Provider<Sorter> sorterProvider, Provider<DashboardCache> dashboardCacheProvider) {
    this.searchItemsMapperProvider = searchItemsMapperProvider;
    this.sorterProvider = sorterProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  @Override
  public SearchReducer get() {
    // Providers are read again on every call. Whether two reducers share a mapper, sorter or cache
    // therefore depends on how those providers are scoped, not on this factory.
    return newInstance(searchItemsMapperProvider.get(), sorterProvider.get(), dashboardCacheProvider.get());
  }

  public static SearchReducer_Factory create(Provider<SearchItemsMapper> searchItemsMapperProvider, Provider<Sorter> sorterProvider, Provider<DashboardCache> dashboardCacheProvider) {
    return new SearchReducer_Factory(searchItemsMapperProvider, sorterProvider, dashboardCacheProvider);
  }

  public static SearchReducer newInstance(SearchItemsMapper searchItemsMapper, Sorter sorter, DashboardCache dashboardCache) {
    return new SearchReducer(searchItemsMapper, sorter, dashboardCache);
  }
}
