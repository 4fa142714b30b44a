/*
 * Supplies DashboardExecutor for Dagger from nine providers, one for each constructor argument.
 * They cover loading the dashboard and the checklist filter, the user, the shared dashboard
 * synchronizer, a dashboard cache, navigation, custom period measurement, network state and the
 * actions mapper. get resolves every provider once and passes the values to newInstance, which
 * calls the executor's constructor directly. create only wraps the providers, so nothing is
 * resolved until get runs.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetChecklistFilterUseCase;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetDashboardUseCase;
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator;
import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardExecutor_Factory implements Factory<DashboardExecutor> {
  private final Provider<GetDashboardUseCase> getDashboardProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IDashboardSynchronizer> dashboardSynchronizerProvider;

  private final Provider<DashboardCache> dashboardCacheProvider;

  private final Provider<IDashboardNavigator> navigatorProvider;

  private final Provider<MeasureCustomPeriodUseCase> measureCustomPeriodProvider;

  private final Provider<GetChecklistFilterUseCase> getChecklistFilterProvider;

  private final Provider<INetworkStateProvider> networkStateProviderProvider;

  private final Provider<ActionsMapper> actionsMapperProvider;

  /**
   * Only stores the providers; none of them is called here, so building the factory builds no
   * dependency.
   */
  public DashboardExecutor_Factory(Provider<GetDashboardUseCase> getDashboardProvider, Provider<IUserProvider> userProviderProvider, Provider<IDashboardSynchronizer> dashboardSynchronizerProvider, Provider<DashboardCache> dashboardCacheProvider, Provider<IDashboardNavigator> navigatorProvider, Provider<MeasureCustomPeriodUseCase> measureCustomPeriodProvider, Provider<GetChecklistFilterUseCase> getChecklistFilterProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<ActionsMapper> actionsMapperProvider) {
    this.getDashboardProvider = getDashboardProvider;
    this.userProviderProvider = userProviderProvider;
    this.dashboardSynchronizerProvider = dashboardSynchronizerProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.navigatorProvider = navigatorProvider;
    this.measureCustomPeriodProvider = measureCustomPeriodProvider;
    this.getChecklistFilterProvider = getChecklistFilterProvider;
    this.networkStateProviderProvider = networkStateProviderProvider;
    this.actionsMapperProvider = actionsMapperProvider;
  }

  @Override
  public DashboardExecutor get() {
    // Each call resolves all nine providers again and constructs a new executor. The arguments are
    // positional and follow the order of the DashboardExecutor constructor.
    return newInstance(getDashboardProvider.get(), userProviderProvider.get(), dashboardSynchronizerProvider.get(), dashboardCacheProvider.get(), navigatorProvider.get(), measureCustomPeriodProvider.get(), getChecklistFilterProvider.get(), networkStateProviderProvider.get(), actionsMapperProvider.get());
  }

  /**
   * Equivalent to the constructor; a static entry point that takes the same nine providers in the
   * same order.
   */
  public static DashboardExecutor_Factory create(Provider<GetDashboardUseCase> getDashboardProvider, Provider<IUserProvider> userProviderProvider, Provider<IDashboardSynchronizer> dashboardSynchronizerProvider, Provider<DashboardCache> dashboardCacheProvider, Provider<IDashboardNavigator> navigatorProvider, Provider<MeasureCustomPeriodUseCase> measureCustomPeriodProvider, Provider<GetChecklistFilterUseCase> getChecklistFilterProvider, Provider<INetworkStateProvider> networkStateProviderProvider, Provider<ActionsMapper> actionsMapperProvider) {
    return new DashboardExecutor_Factory(getDashboardProvider, userProviderProvider, dashboardSynchronizerProvider, dashboardCacheProvider, navigatorProvider, measureCustomPeriodProvider, getChecklistFilterProvider, networkStateProviderProvider, actionsMapperProvider);
  }

  /**
   * Builds an executor from values already in hand, bypassing the providers. The parameter order
   * must match the DashboardExecutor constructor.
   */
  public static DashboardExecutor newInstance(GetDashboardUseCase getDashboard, IUserProvider userProvider, IDashboardSynchronizer dashboardSynchronizer, DashboardCache dashboardCache, IDashboardNavigator navigator, MeasureCustomPeriodUseCase measureCustomPeriod, GetChecklistFilterUseCase getChecklistFilter, INetworkStateProvider networkStateProvider, ActionsMapper actionsMapper) {
    return new DashboardExecutor(getDashboard, userProvider, dashboardSynchronizer, dashboardCache, navigator, measureCustomPeriod, getChecklistFilter, networkStateProvider, actionsMapper);
  }
}
