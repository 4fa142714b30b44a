/*
 * Supplies GroupReducer instances to Dagger from five providers matching the Kotlin constructor:
 * items mapper, sorter, sort type item mapper, search reducer and dashboard cache. The constructor
 * stores the providers only; each get() resolves all five once and builds a new reducer.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers;

import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SortTypeItemMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupReducer_Factory implements Factory<GroupReducer> {
  private final Provider<ItemsMapper> itemsMapperProvider;

  private final Provider<Sorter> sorterProvider;

  private final Provider<SortTypeItemMapper> sortTypeItemMapperProvider;

  /**
   * The SearchReducer obtained here is what changeGroupState calls to refresh an open search after
   * regrouping.
   */
  private final Provider<SearchReducer> searchReducerProvider;

  /**
   * Supplies the departments and supervisors that changeGroupState remaps for the new grouping.
   */
  private final Provider<DashboardCache> dashboardCacheProvider;

  public GroupReducer_Factory(Provider<ItemsMapper> itemsMapperProvider, Provider<Sorter> sorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider, Provider<SearchReducer> searchReducerProvider, Provider<DashboardCache> dashboardCacheProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
    this.sorterProvider = sorterProvider;
    this.sortTypeItemMapperProvider = sortTypeItemMapperProvider;
    this.searchReducerProvider = searchReducerProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  @Override
  public GroupReducer get() {
    // Resolves in constructor order and returns a new GroupReducer per call.
    return newInstance(itemsMapperProvider.get(), sorterProvider.get(), sortTypeItemMapperProvider.get(), searchReducerProvider.get(), dashboardCacheProvider.get());
  }

  /**
   * Static wrapper over the constructor; requests nothing.
   */
  public static GroupReducer_Factory create(Provider<ItemsMapper> itemsMapperProvider, Provider<Sorter> sorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider, Provider<SearchReducer> searchReducerProvider, Provider<DashboardCache> dashboardCacheProvider) {
    return new GroupReducer_Factory(itemsMapperProvider, sorterProvider, sortTypeItemMapperProvider, searchReducerProvider, dashboardCacheProvider);
  }

  /**
   * Builds the reducer from ready instances, bypassing providers.
   */
  public static GroupReducer newInstance(ItemsMapper itemsMapper, Sorter sorter, SortTypeItemMapper sortTypeItemMapper, SearchReducer searchReducer, DashboardCache dashboardCache) {
    return new GroupReducer(itemsMapper, sorter, sortTypeItemMapper, searchReducer, dashboardCache);
  }
}
