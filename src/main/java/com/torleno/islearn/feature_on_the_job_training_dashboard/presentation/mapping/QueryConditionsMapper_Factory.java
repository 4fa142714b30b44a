/*
 * Supplies QueryConditionsMapper instances to Dagger, each built around a DashboardItemAddDelegate
 * requested from the stored provider when get() runs; SearchItemsMapper_Factory receives this
 * mapper through its own provider.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryConditionsMapper_Factory implements Factory<QueryConditionsMapper> {
  private final Provider<DashboardItemAddDelegate> myTeamListItemAddDelegateProvider;

  public QueryConditionsMapper_Factory(Provider<DashboardItemAddDelegate> myTeamListItemAddDelegateProvider) {
    this.myTeamListItemAddDelegateProvider = myTeamListItemAddDelegateProvider;
  }

  @Override
  public QueryConditionsMapper get() {
    // Requests the delegate anew on each call and returns a new mapper wrapping it.
    return newInstance(myTeamListItemAddDelegateProvider.get());
  }

  public static QueryConditionsMapper_Factory create(Provider<DashboardItemAddDelegate> myTeamListItemAddDelegateProvider) {
    return new QueryConditionsMapper_Factory(myTeamListItemAddDelegateProvider);
  }

  public static QueryConditionsMapper newInstance(DashboardItemAddDelegate myTeamListItemAddDelegate) {
    return new QueryConditionsMapper(myTeamListItemAddDelegate);
  }
}
