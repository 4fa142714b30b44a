/*
 * Supplies MyTeamSorter objects to Dagger from a single IDashboardVersionProvider provider; get
 * reads it on every call and passes it through newInstance, so each request yields a new sorter.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamSorter_Factory implements Factory<MyTeamSorter> {
  private final Provider<IDashboardVersionProvider> versionProviderProvider;

  public MyTeamSorter_Factory(Provider<IDashboardVersionProvider> versionProviderProvider) {
    this.versionProviderProvider = versionProviderProvider;
  }

  @Override
  public MyTeamSorter get() {
    return newInstance(versionProviderProvider.get());
  }

  public static MyTeamSorter_Factory create(Provider<IDashboardVersionProvider> versionProviderProvider) {
    return new MyTeamSorter_Factory(versionProviderProvider);
  }

  /**
   * Builds the sorter directly from a version provider already in hand, without any Provider.
   */
  public static MyTeamSorter newInstance(IDashboardVersionProvider versionProvider) {
    return new MyTeamSorter(versionProvider);
  }
}
