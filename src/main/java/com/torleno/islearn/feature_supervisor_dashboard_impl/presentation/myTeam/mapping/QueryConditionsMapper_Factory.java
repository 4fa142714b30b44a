/*
 * Supplies QueryConditionsMapper objects to Dagger from a MyTeamListItemAddDelegate provider and
 * an IDashboardVersionProvider provider. get reads both, in that order, on each call and passes
 * them to newInstance, which runs the constructor. MyTeamSearchItemsMapper takes a
 * QueryConditionsMapper in its constructor, so this mapper sits between that search mapper and the
 * add delegate.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryConditionsMapper_Factory implements Factory<QueryConditionsMapper> {
  private final Provider<MyTeamListItemAddDelegate> myTeamListItemAddDelegateProvider;

  private final Provider<IDashboardVersionProvider> dashboardVersionProviderProvider;

  public QueryConditionsMapper_Factory(Provider<MyTeamListItemAddDelegate> myTeamListItemAddDelegateProvider, Provider<IDashboardVersionProvider> dashboardVersionProviderProvider) {
    this.myTeamListItemAddDelegateProvider = myTeamListItemAddDelegateProvider;
    this.dashboardVersionProviderProvider = dashboardVersionProviderProvider;
  }

  @Override
  public QueryConditionsMapper get() {
    // The delegate is read from its provider on every call, so unless that binding is scoped, each
    // mapper gets its own delegate.
    return newInstance(myTeamListItemAddDelegateProvider.get(), dashboardVersionProviderProvider.get());
  }

  /**
   * Returns a new factory per call; nothing is read from the providers until get.
   */
  public static QueryConditionsMapper_Factory create(Provider<MyTeamListItemAddDelegate> myTeamListItemAddDelegateProvider, Provider<IDashboardVersionProvider> dashboardVersionProviderProvider) {
    return new QueryConditionsMapper_Factory(myTeamListItemAddDelegateProvider, dashboardVersionProviderProvider);
  }

  public static QueryConditionsMapper newInstance(MyTeamListItemAddDelegate myTeamListItemAddDelegate, IDashboardVersionProvider dashboardVersionProvider) {
    return new QueryConditionsMapper(myTeamListItemAddDelegate, dashboardVersionProvider);
  }
}
