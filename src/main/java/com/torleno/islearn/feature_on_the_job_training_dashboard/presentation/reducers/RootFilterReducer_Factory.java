/*
 * Supplies RootFilterReducer instances to Dagger from six providers: the items mapper, sorter,
 * filters state mapper and dashboard cache, as DepartmentTreeReducer_Factory uses, plus a
 * RootFilterItemMapper and a SearchReducer. The constructor only stores them; each get() requests
 * one value from each in constructor order and returns a new reducer, and newInstance builds one
 * from ready instances.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers;

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItemMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootFilterReducer_Factory implements Factory<RootFilterReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  private final Provider<Sorter> sorterProvider;

  private final Provider<FiltersStateMapper> filtersStateMapperProvider;

  private final Provider<DashboardCache> dashboardCacheProvider;

  /**
   * The same RootFilterItemMapper type that FiltersStateMapper_Factory passes to
   * FiltersStateMapper.
   */
  private final Provider<RootFilterItemMapper> rootFilterItemMapperProvider;

  /**
   * SearchReducer is also a dependency of GroupReducer_Factory; its own constructor takes a
   * SearchItemsMapper, a Sorter and the DashboardCache.
   */
  private final Provider<SearchReducer> searchReducerProvider;

  /**
   * Nothing is requested here, so building the factory does not build any dependency.
   */
  public RootFilterReducer_Factory(Provider<ItemsMapper> itemsMapperProvider, Provider<Sorter> sorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<DashboardCache> dashboardCacheProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<SearchReducer> searchReducerProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
    this.sorterProvider = sorterProvider;
    this.filtersStateMapperProvider = filtersStateMapperProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.rootFilterItemMapperProvider = rootFilterItemMapperProvider;
    this.searchReducerProvider = searchReducerProvider;
  }

  @Override
  public RootFilterReducer get() {
    // Six requests per call, in the order newInstance passes them to the RootFilterReducer
    // constructor.
    return newInstance(itemsMapperProvider.get(), sorterProvider.get(), filtersStateMapperProvider.get(), dashboardCacheProvider.get(), rootFilterItemMapperProvider.get(), searchReducerProvider.get());
  }

  /**
   * Static wrapper that stores the providers without resolving them.
   */
  public static RootFilterReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider, Provider<Sorter> sorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<DashboardCache> dashboardCacheProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<SearchReducer> searchReducerProvider) {
    return new RootFilterReducer_Factory(itemsMapperProvider, sorterProvider, filtersStateMapperProvider, dashboardCacheProvider, rootFilterItemMapperProvider, searchReducerProvider);
  }

  /**
   * Calls the constructor directly with ready instances.
   */
  public static RootFilterReducer newInstance(ItemsMapper itemsMapper, Sorter sorter, FiltersStateMapper filtersStateMapper, DashboardCache dashboardCache, RootFilterItemMapper rootFilterItemMapper, SearchReducer searchReducer) {
    return new RootFilterReducer(itemsMapper, sorter, filtersStateMapper, dashboardCache, rootFilterItemMapper, searchReducer);
  }
}
