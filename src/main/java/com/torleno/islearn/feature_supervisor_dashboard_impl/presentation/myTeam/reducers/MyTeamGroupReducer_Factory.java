/*
 * Supplies MyTeamGroupReducer objects to Dagger from five providers: the items mapper, the sorter,
 * the sort type item mapper, the search reducer and the dashboard cache. get reads each provider
 * on every call, in that order, and passes the values through newInstance to the constructor. When
 * the sort type item mapper comes from SortTypeItemMapper_Factory, that factory is shared, but
 * each read from it still builds a new mapper.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SortTypeItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamGroupReducer_Factory implements Factory<MyTeamGroupReducer> {
  private final Provider<MyTeamItemsMapper> myTeamItemsMapperProvider;

  private final Provider<MyTeamSorter> myTeamSorterProvider;

  /**
   * SortTypeItemMapper turns a group type and a sort type into the sort sheet's items, which is
   * how MyTeamSortReducer.applySort uses it.
   */
  private final Provider<SortTypeItemMapper> sortTypeItemMapperProvider;

  /**
   * MyTeamSearchReducer rebuilds sorted search rows from a query and a group type, reading
   * departments and supervisors from its own cache.
   */
  private final Provider<MyTeamSearchReducer> searchReducerProvider;

  private final Provider<IDashboardCache> dashboardCacheProvider;

  public MyTeamGroupReducer_Factory(Provider<MyTeamItemsMapper> myTeamItemsMapperProvider, Provider<MyTeamSorter> myTeamSorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider, Provider<MyTeamSearchReducer> searchReducerProvider, Provider<IDashboardCache> dashboardCacheProvider) {
    this.myTeamItemsMapperProvider = myTeamItemsMapperProvider;
    this.myTeamSorterProvider = myTeamSorterProvider;
    this.sortTypeItemMapperProvider = sortTypeItemMapperProvider;
    this.searchReducerProvider = searchReducerProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
  }

  @Override
  public MyTeamGroupReducer get() {
    return newInstance(myTeamItemsMapperProvider.get(), myTeamSorterProvider.get(), sortTypeItemMapperProvider.get(), searchReducerProvider.get(), dashboardCacheProvider.get());
  }

  public static MyTeamGroupReducer_Factory create(Provider<MyTeamItemsMapper> myTeamItemsMapperProvider, Provider<MyTeamSorter> myTeamSorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider, Provider<MyTeamSearchReducer> searchReducerProvider, Provider<IDashboardCache> dashboardCacheProvider) {
    return new MyTeamGroupReducer_Factory(myTeamItemsMapperProvider, myTeamSorterProvider, sortTypeItemMapperProvider, searchReducerProvider, dashboardCacheProvider);
  }

  /**
   * Direct construction; the parameter order follows create.
   */
  public static MyTeamGroupReducer newInstance(MyTeamItemsMapper myTeamItemsMapper, MyTeamSorter myTeamSorter, SortTypeItemMapper sortTypeItemMapper, MyTeamSearchReducer searchReducer, IDashboardCache dashboardCache) {
    return new MyTeamGroupReducer(myTeamItemsMapper, myTeamSorter, sortTypeItemMapper, searchReducer, dashboardCache);
  }
}
