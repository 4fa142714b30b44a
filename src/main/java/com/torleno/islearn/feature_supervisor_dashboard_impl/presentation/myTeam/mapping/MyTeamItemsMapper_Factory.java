/*
 * Builds MyTeamItemsMapper objects for Dagger from three providers: a LegacyDashboardItemsMapper3,
 * a DashboardItemsMapper and an IDashboardVersionProvider. The graph calls create once with the
 * providers and then calls get on each request. get pulls one value from each provider and hands
 * them to newInstance, which runs the constructor.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamItemsMapper_Factory implements Factory<MyTeamItemsMapper> {
  private final Provider<LegacyDashboardItemsMapper3> legacyDashboardItemsMapperProvider;

  private final Provider<DashboardItemsMapper> dashboardItemsMapperProvider;

  private final Provider<IDashboardVersionProvider> versionProviderProvider;

  public MyTeamItemsMapper_Factory(Provider<LegacyDashboardItemsMapper3> legacyDashboardItemsMapperProvider, Provider<DashboardItemsMapper> dashboardItemsMapperProvider, Provider<IDashboardVersionProvider> versionProviderProvider) {
    this.legacyDashboardItemsMapperProvider = legacyDashboardItemsMapperProvider;
    this.dashboardItemsMapperProvider = dashboardItemsMapperProvider;
    this.versionProviderProvider = versionProviderProvider;
  }

  @Override
  public MyTeamItemsMapper get() {
    // Each call asks every provider again, in argument order, so each get yields a new mapper.
    // Whether its dependencies are shared depends on how their own providers are scoped.
    return newInstance(legacyDashboardItemsMapperProvider.get(), dashboardItemsMapperProvider.get(), versionProviderProvider.get());
  }

  public static MyTeamItemsMapper_Factory create(Provider<LegacyDashboardItemsMapper3> legacyDashboardItemsMapperProvider, Provider<DashboardItemsMapper> dashboardItemsMapperProvider, Provider<IDashboardVersionProvider> versionProviderProvider) {
    return new MyTeamItemsMapper_Factory(legacyDashboardItemsMapperProvider, dashboardItemsMapperProvider, versionProviderProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and do not go through the
   * providers.
   */
  public static MyTeamItemsMapper newInstance(LegacyDashboardItemsMapper3 legacyDashboardItemsMapper, DashboardItemsMapper dashboardItemsMapper, IDashboardVersionProvider versionProvider) {
    return new MyTeamItemsMapper(legacyDashboardItemsMapper, dashboardItemsMapper, versionProvider);
  }
}
