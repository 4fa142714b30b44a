/*
 * Builds MyTeamSearchReducer for Dagger from three providers: the search items mapper, the team
 * sorter and the dashboard cache. The constructor only stores the providers and fetches nothing.
 * Values are drawn only in get(), which asks each provider in turn and hands the three results to
 * newInstance. create and newInstance are static entry points: the first wires up a factory, the
 * second builds a reducer from values already in hand.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSearchItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamSearchReducer_Factory implements Factory<MyTeamSearchReducer> {
  private final Provider<MyTeamSearchItemsMapper> searchItemsMapperProvider;

  private final Provider<MyTeamSorter> sorterProvider;

  private final Provider<IDashboardCache> dashboardCacheProvider;

  public MyTeamSearchReducer_Factory(Provider<MyTeamSearchItemsMapper> searchItemsMapperProvider, Provider<MyTeamSorter> sorterProvider, Provider<IDashboardCache> dashboardCacheProvider) {
    this.searchItemsMapperProvider = searchItemsMapperProvider;
    this.sorterProvider = sorterProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  @Override
  public MyTeamSearchReducer get() {
    // Arguments are fetched in the constructor's order (mapper, sorter, cache) on every call, so
    // each reducer gets whatever each provider returns at that moment.
    return newInstance(searchItemsMapperProvider.get(), sorterProvider.get(), dashboardCacheProvider.get());
  }

  public static MyTeamSearchReducer_Factory create(Provider<MyTeamSearchItemsMapper> searchItemsMapperProvider, Provider<MyTeamSorter> sorterProvider, Provider<IDashboardCache> dashboardCacheProvider) {
    return new MyTeamSearchReducer_Factory(searchItemsMapperProvider, sorterProvider, dashboardCacheProvider);
  }

  public static MyTeamSearchReducer newInstance(MyTeamSearchItemsMapper searchItemsMapper, MyTeamSorter sorter, IDashboardCache dashboardCache) {
    return new MyTeamSearchReducer(searchItemsMapper, sorter, dashboardCache);
  }
}
