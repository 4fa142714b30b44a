/*
 * Supplies MyTeamDepartmentTreeReducer objects to Dagger from four providers: the items mapper,
 * the sorter, the filters state mapper and the dashboard cache. create stores the providers, and
 * get reads each one once per call, in that order, and hands the values to newInstance, which runs
 * the constructor. Unlike MyTeamCommonFilterReducer_Factory, this factory passes no search
 * reducer.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamDepartmentTreeReducer_Factory implements Factory<MyTeamDepartmentTreeReducer> {
  private final Provider<MyTeamItemsMapper> myTeamItemsMapperProvider;

  private final Provider<MyTeamSorter> myTeamSorterProvider;

  private final Provider<FiltersStateMapper> filtersStateMapperProvider;

  /**
   * The cache comes from its own provider, read on each get, so separate reducers share it only
   * when that binding is scoped.
   */
  private final Provider<IDashboardCache> dashboardCacheProvider;

  public MyTeamDepartmentTreeReducer_Factory(Provider<MyTeamItemsMapper> myTeamItemsMapperProvider, Provider<MyTeamSorter> myTeamSorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<IDashboardCache> dashboardCacheProvider) {
    this.myTeamItemsMapperProvider = myTeamItemsMapperProvider;
    this.myTeamSorterProvider = myTeamSorterProvider;
    this.filtersStateMapperProvider = filtersStateMapperProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  @Override
  public MyTeamDepartmentTreeReducer get() {
    return newInstance(myTeamItemsMapperProvider.get(), myTeamSorterProvider.get(), filtersStateMapperProvider.get(), dashboardCacheProvider.get());
  }

  public static MyTeamDepartmentTreeReducer_Factory create(Provider<MyTeamItemsMapper> myTeamItemsMapperProvider, Provider<MyTeamSorter> myTeamSorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<IDashboardCache> dashboardCacheProvider) {
    return new MyTeamDepartmentTreeReducer_Factory(myTeamItemsMapperProvider, myTeamSorterProvider, filtersStateMapperProvider, dashboardCacheProvider);
  }

  /**
   * Direct construction from values in hand, in the same order in which create takes the
   * providers.
   */
  public static MyTeamDepartmentTreeReducer newInstance(MyTeamItemsMapper myTeamItemsMapper, MyTeamSorter myTeamSorter, FiltersStateMapper filtersStateMapper, IDashboardCache dashboardCache) {
    return new MyTeamDepartmentTreeReducer(myTeamItemsMapper, myTeamSorter, filtersStateMapper, dashboardCache);
  }
}
