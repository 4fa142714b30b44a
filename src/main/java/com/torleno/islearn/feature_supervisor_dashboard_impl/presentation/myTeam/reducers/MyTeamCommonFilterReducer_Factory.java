/*
 * Supplies MyTeamCommonFilterReducer objects to Dagger from seven providers: the items mapper,
 * sorter, filters state mapper, dashboard cache, search reducer, root filter item mapper and user
 * provider. create stores the providers, and get reads each one in that order on every call before
 * handing the values to newInstance and the constructor. The search reducer is the
 * MyTeamSearchReducer that builds sorted search rows from a dashboard cache of its own. That cache
 * may be the same object as the one passed here, depending on how the cache binding is scoped.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItemMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamCommonFilterReducer_Factory implements Factory<MyTeamCommonFilterReducer> {
  private final Provider<MyTeamItemsMapper> myTeamItemsMapperProvider;

  private final Provider<MyTeamSorter> myTeamSorterProvider;

  private final Provider<FiltersStateMapper> filtersStateMapperProvider;

  /**
   * MyTeamSearchReducer also takes an IDashboardCache and builds its search rows from that cache's
   * departments and supervisors.
   */
  private final Provider<IDashboardCache> dashboardCacheProvider;

  private final Provider<MyTeamSearchReducer> searchReducerProvider;

  private final Provider<RootFilterItemMapper> rootFilterItemMapperProvider;

  private final Provider<IUserProvider> userProviderProvider;

  public MyTeamCommonFilterReducer_Factory(Provider<MyTeamItemsMapper> myTeamItemsMapperProvider, Provider<MyTeamSorter> myTeamSorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<IDashboardCache> dashboardCacheProvider, Provider<MyTeamSearchReducer> searchReducerProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    this.myTeamItemsMapperProvider = myTeamItemsMapperProvider;
    this.myTeamSorterProvider = myTeamSorterProvider;
    this.filtersStateMapperProvider = filtersStateMapperProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.searchReducerProvider = searchReducerProvider;
    this.rootFilterItemMapperProvider = rootFilterItemMapperProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public MyTeamCommonFilterReducer get() {
    // Makes seven provider reads per call, in constructor order, and returns a new reducer each
    // time. It also gets a new search reducer each time unless that binding is scoped.
    return newInstance(myTeamItemsMapperProvider.get(), myTeamSorterProvider.get(), filtersStateMapperProvider.get(), dashboardCacheProvider.get(), searchReducerProvider.get(), rootFilterItemMapperProvider.get(), userProviderProvider.get());
  }

  /**
   * Returns a new factory per call; the providers are not read until get.
   */
  public static MyTeamCommonFilterReducer_Factory create(Provider<MyTeamItemsMapper> myTeamItemsMapperProvider, Provider<MyTeamSorter> myTeamSorterProvider, Provider<FiltersStateMapper> filtersStateMapperProvider, Provider<IDashboardCache> dashboardCacheProvider, Provider<MyTeamSearchReducer> searchReducerProvider, Provider<RootFilterItemMapper> rootFilterItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    return new MyTeamCommonFilterReducer_Factory(myTeamItemsMapperProvider, myTeamSorterProvider, filtersStateMapperProvider, dashboardCacheProvider, searchReducerProvider, rootFilterItemMapperProvider, userProviderProvider);
  }

  /**
   * Direct construction from values in hand; the seven parameters keep the same order as the
   * providers in create.
   */
  public static MyTeamCommonFilterReducer newInstance(MyTeamItemsMapper myTeamItemsMapper, MyTeamSorter myTeamSorter, FiltersStateMapper filtersStateMapper, IDashboardCache dashboardCache, MyTeamSearchReducer searchReducer, RootFilterItemMapper rootFilterItemMapper, IUserProvider userProvider) {
    return new MyTeamCommonFilterReducer(myTeamItemsMapper, myTeamSorter, filtersStateMapper, dashboardCache, searchReducer, rootFilterItemMapper, userProvider);
  }
}
