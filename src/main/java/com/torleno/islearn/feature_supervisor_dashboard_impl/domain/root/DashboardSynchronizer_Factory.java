/*
 * Builds DashboardSynchronizer for Dagger from providers of the dashboard cache, the grouping
 * check and a coroutine scope. get takes one value from each provider and passes them on through
 * newInstance, while create only wraps the providers. Each construction starts a new subscription
 * to the cache's data flow in the given scope.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root;

import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.IsGroupingEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DashboardSynchronizer_Factory implements Factory<DashboardSynchronizer> {
  private final Provider<DashboardCache> dashboardCacheProvider;

  private final Provider<IsGroupingEnabledUseCase> isGroupingEnabledProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DashboardSynchronizer_Factory(Provider<DashboardCache> dashboardCacheProvider, Provider<IsGroupingEnabledUseCase> isGroupingEnabledProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.isGroupingEnabledProvider = isGroupingEnabledProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DashboardSynchronizer get() {
    // Each call constructs a synchronizer; the FeatureScope annotation on the class is what keeps
    // one per scoped component.
    return newInstance(dashboardCacheProvider.get(), isGroupingEnabledProvider.get(), coroutineScopeProvider.get());
  }

  public static DashboardSynchronizer_Factory create(Provider<DashboardCache> dashboardCacheProvider, Provider<IsGroupingEnabledUseCase> isGroupingEnabledProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new DashboardSynchronizer_Factory(dashboardCacheProvider, isGroupingEnabledProvider, coroutineScopeProvider);
  }

  public static DashboardSynchronizer newInstance(DashboardCache dashboardCache, IsGroupingEnabledUseCase isGroupingEnabled, CoroutineScope coroutineScope) {
    return new DashboardSynchronizer(dashboardCache, isGroupingEnabled, coroutineScope);
  }
}
