/*
 * Builds MyTeamUpdateTeamItemsReducer for Dagger from five providers: items mapper, sorter, search
 * reducer, filters state mapper and sort type item mapper. The constructor keeps the providers
 * untouched. get() asks each provider once per call, in that order, and passes the results to
 * newInstance. create and newInstance are static routes, one to a factory over the providers and
 * one to a reducer built from values already in hand.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SortTypeItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamUpdateTeamItemsReducer_Factory implements Factory<MyTeamUpdateTeamItemsReducer> {
  private final Provider<MyTeamItemsMapper> itemsMapperProvider;

  private final Provider<MyTeamSorter> sorterProvider;

  /**
   * This dependency is a whole reducer rather than a mapper: the search step reaches the update
   * reducer ready-made, through its own provider.
   */
  private final Provider<MyTeamSearchReducer> searchReducerProvider;

  private final Provider<FiltersStateMapper> filtersStateMapperProvider;

  private final Provider<SortTypeItemMapper> sortTypeItemMapperProvider;

  public MyTeamUpdateTeamItemsReducer_Factory(Provider<MyTeamItemsMapper> itemsMapperProvider, Provider<MyTeamSorter> sorterProvider, Provider<MyTeamSearchReducer> searchReducerProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
    this.sorterProvider = sorterProvider;
    this.searchReducerProvider = searchReducerProvider;
    this.filtersStateMapperProvider = filtersStateMapperProvider;
    this.sortTypeItemMapperProvider = sortTypeItemMapperProvider;
  }

  @Override
  public MyTeamUpdateTeamItemsReducer get() {
    // Each call asks all five providers afresh, in constructor order, so the reducer receives
    // whatever each provider returns on that call.
    return newInstance(itemsMapperProvider.get(), sorterProvider.get(), searchReducerProvider.get(), filtersStateMapperProvider.get(), sortTypeItemMapperProvider.get());
  }

  public static MyTeamUpdateTeamItemsReducer_Factory create(Provider<MyTeamItemsMapper> itemsMapperProvider, Provider<MyTeamSorter> sorterProvider, Provider<MyTeamSearchReducer> searchReducerProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider) {
    return new MyTeamUpdateTeamItemsReducer_Factory(itemsMapperProvider, sorterProvider, searchReducerProvider, filtersStateMapperProvider, sortTypeItemMapperProvider);
  }

  public static MyTeamUpdateTeamItemsReducer newInstance(MyTeamItemsMapper itemsMapper, MyTeamSorter sorter, MyTeamSearchReducer searchReducer, FiltersStateMapper filtersStateMapper, SortTypeItemMapper sortTypeItemMapper) {
    return new MyTeamUpdateTeamItemsReducer(itemsMapper, sorter, searchReducer, filtersStateMapper, sortTypeItemMapper);
  }
}
