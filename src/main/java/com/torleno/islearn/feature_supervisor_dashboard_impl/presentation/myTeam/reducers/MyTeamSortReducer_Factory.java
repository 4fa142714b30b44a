/*
 * Builds MyTeamSortReducer for Dagger from a provider of the team sorter and one of the sort type
 * item mapper. get() pulls one value from each provider on every call and passes them through
 * newInstance. newInstance can also be called directly when both values are already built, and
 * create wraps the two providers in a new factory.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers;

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SortTypeItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamSortReducer_Factory implements Factory<MyTeamSortReducer> {
  private final Provider<MyTeamSorter> sorterProvider;

  private final Provider<SortTypeItemMapper> sortTypeItemMapperProvider;

  public MyTeamSortReducer_Factory(Provider<MyTeamSorter> sorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider) {
    this.sorterProvider = sorterProvider;
    this.sortTypeItemMapperProvider = sortTypeItemMapperProvider;
  }

  @Override
  public MyTeamSortReducer get() {
    // Sorter first, then mapper, matching the reducer's constructor.
    return newInstance(sorterProvider.get(), sortTypeItemMapperProvider.get());
  }

  public static MyTeamSortReducer_Factory create(Provider<MyTeamSorter> sorterProvider, Provider<SortTypeItemMapper> sortTypeItemMapperProvider) {
    return new MyTeamSortReducer_Factory(sorterProvider, sortTypeItemMapperProvider);
  }

  public static MyTeamSortReducer newInstance(MyTeamSorter sorter, SortTypeItemMapper sortTypeItemMapper) {
    return new MyTeamSortReducer(sorter, sortTypeItemMapper);
  }
}
