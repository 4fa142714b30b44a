/*
 * Supplies DepartmentTreeReducer instances to Dagger, built from the items mapper, sorter, filters
 * state mapper and dashboard cache that openDepartment uses. The providers are stored unresolved;
 * each get() requests one value from each in constructor order and returns a new reducer.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers;

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentTreeReducer_Factory implements Factory<DepartmentTreeReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  private final Provider<Sorter> sorterProvider;

  private final Provider<FiltersStateMapper> filtersStateMapperProvider;

  /**
   * The reducer keeps the cache it gets here and reads departments and supervisors from it on
   * every openDepartment call.
   */
  private final Provider<DashboardCache> dashboardCacheProvider;

  /**
   * Only stores the providers, so building the factory builds none of the dependencies.
   */
  public DepartmentTreeReducer_Factory(Provider<ItemsMapper> itemsMapperProvider, Provider<Sorter> sorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<DashboardCache> dashboardCacheProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
    this.sorterProvider = sorterProvider;
    this.filtersStateMapperProvider = filtersStateMapperProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  @Override
  public DepartmentTreeReducer get() {
    // Argument order matches the Kotlin constructor: itemsMapper, sorter, filtersStateMapper,
    // dashboardCache.
    return newInstance(itemsMapperProvider.get(), sorterProvider.get(), filtersStateMapperProvider.get(), dashboardCacheProvider.get());
  }

  /**
   * Wraps the providers; nothing is resolved until get().
   */
  public static DepartmentTreeReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider, Provider<Sorter> sorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<DashboardCache> dashboardCacheProvider) {
    return new DepartmentTreeReducer_Factory(itemsMapperProvider, sorterProvider, filtersStateMapperProvider, dashboardCacheProvider);
  }

  /**
   * Builds the reducer from ready instances without providers.
   */
  public static DepartmentTreeReducer newInstance(ItemsMapper itemsMapper, Sorter sorter, FiltersStateMapper filtersStateMapper, DashboardCache dashboardCache) {
    return new DepartmentTreeReducer(itemsMapper, sorter, filtersStateMapper, dashboardCache);
  }
}
