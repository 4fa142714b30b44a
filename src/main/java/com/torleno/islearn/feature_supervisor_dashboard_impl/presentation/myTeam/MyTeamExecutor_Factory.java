/*
 * Builds MyTeamExecutor for Dagger from twelve javax.inject.Provider instances, one per
 * constructor parameter. Callers hand those providers to create(), which only stores them. Each
 * later call to get() pulls one value from every provider and forwards them, in constructor order,
 * to newInstance(), the one place in this factory that calls the MyTeamExecutor constructor. No
 * provider is read before get(), so none of the use cases, navigator, cache, synchronizer or
 * mappers is resolved while the factory is being wired. newInstance() can also be called directly
 * with ready objects, skipping the providers entirely.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.GetLearningFilterContentUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.SearchLearningFilterContentUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.GetDashboardDataUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SupervisorRequestsFeatureFlagsProvider;
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamExecutor_Factory implements Factory<MyTeamExecutor> {
  /**
   * Each field holds a provider rather than a value, so what get() receives is decided anew on
   * every call by that provider: one bound to a single shared instance hands back the same object
   * each time, any other may hand back a new one.
   */
  private final Provider<GetDashboardDataUseCase> getDashboardDataProvider;

  private final Provider<GetLearningFilterContentUseCase> getLearningFilterContentProvider;

  private final Provider<SearchLearningFilterContentUseCase> searchLearningFilterContentProvider;

  private final Provider<MeasureCustomPeriodUseCase> measureCustomPeriodUseCaseProvider;

  private final Provider<IMyTeamNavigator> navigatorProvider;

  /**
   * The type argument Learner must match the constructor's VisibleItemSearcher<Learner> parameter,
   * so a searcher bound for any other element type cannot be supplied here.
   */
  private final Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider;

  private final Provider<IDashboardVersionProvider> versionProviderProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<SupervisorRequestsFeatureFlagsProvider> supervisorRequestsFeatureFlagsProviderProvider;

  private final Provider<IDashboardCache> dashboardCacheProvider;

  private final Provider<DashboardSynchronizer> dashboardSynchronizerProvider;

  private final Provider<ActionsMapper> actionsMapperProvider;

  /**
   * Stores the providers exactly as given, without calling any of them and without null checks, so
   * a null provider only shows up later, when get() dereferences it.
   */
  public MyTeamExecutor_Factory(Provider<GetDashboardDataUseCase> getDashboardDataProvider, Provider<GetLearningFilterContentUseCase> getLearningFilterContentProvider, Provider<SearchLearningFilterContentUseCase> searchLearningFilterContentProvider, Provider<MeasureCustomPeriodUseCase> measureCustomPeriodUseCaseProvider, Provider<IMyTeamNavigator> navigatorProvider, Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider, Provider<IDashboardVersionProvider> versionProviderProvider, Provider<IUserProvider> userProviderProvider, Provider<SupervisorRequestsFeatureFlagsProvider> supervisorRequestsFeatureFlagsProviderProvider, Provider<IDashboardCache> dashboardCacheProvider, Provider<DashboardSynchronizer> dashboardSynchronizerProvider, Provider<ActionsMapper> actionsMapperProvider) {
    this.getDashboardDataProvider = getDashboardDataProvider;
    this.getLearningFilterContentProvider = getLearningFilterContentProvider;
    this.searchLearningFilterContentProvider = searchLearningFilterContentProvider;
    this.measureCustomPeriodUseCaseProvider = measureCustomPeriodUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.visibleItemSearcherProvider = visibleItemSearcherProvider;
    this.versionProviderProvider = versionProviderProvider;
    this.userProviderProvider = userProviderProvider;
    this.supervisorRequestsFeatureFlagsProviderProvider = supervisorRequestsFeatureFlagsProviderProvider;
    this.dashboardCacheProvider = dashboardCacheProvider;
    this.dashboardSynchronizerProvider = dashboardSynchronizerProvider;
    this.actionsMapperProvider = actionsMapperProvider;
  }

  /**
   * Every call resolves all twelve providers afresh and returns a new MyTeamExecutor. This factory
   * keeps no instance between calls, so whether one executor is reused depends on how the caller
   * scopes this factory.
   */
  @Override
  public MyTeamExecutor get() {
    // Providers are read left to right in constructor parameter order. If one of them throws, the
    // ones after it are never read and no executor is built.
    return newInstance(getDashboardDataProvider.get(), getLearningFilterContentProvider.get(), searchLearningFilterContentProvider.get(), measureCustomPeriodUseCaseProvider.get(), navigatorProvider.get(), visibleItemSearcherProvider.get(), versionProviderProvider.get(), userProviderProvider.get(), supervisorRequestsFeatureFlagsProviderProvider.get(), dashboardCacheProvider.get(), dashboardSynchronizerProvider.get(), actionsMapperProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike RootFilterItemMapper_Factory there is no shared
   * instance, because each factory carries its own set of providers.
   */
  public static MyTeamExecutor_Factory create(Provider<GetDashboardDataUseCase> getDashboardDataProvider, Provider<GetLearningFilterContentUseCase> getLearningFilterContentProvider, Provider<SearchLearningFilterContentUseCase> searchLearningFilterContentProvider, Provider<MeasureCustomPeriodUseCase> measureCustomPeriodUseCaseProvider, Provider<IMyTeamNavigator> navigatorProvider, Provider<VisibleItemSearcher<Learner>> visibleItemSearcherProvider, Provider<IDashboardVersionProvider> versionProviderProvider, Provider<IUserProvider> userProviderProvider, Provider<SupervisorRequestsFeatureFlagsProvider> supervisorRequestsFeatureFlagsProviderProvider, Provider<IDashboardCache> dashboardCacheProvider, Provider<DashboardSynchronizer> dashboardSynchronizerProvider, Provider<ActionsMapper> actionsMapperProvider) {
    return new MyTeamExecutor_Factory(getDashboardDataProvider, getLearningFilterContentProvider, searchLearningFilterContentProvider, measureCustomPeriodUseCaseProvider, navigatorProvider, visibleItemSearcherProvider, versionProviderProvider, userProviderProvider, supervisorRequestsFeatureFlagsProviderProvider, dashboardCacheProvider, dashboardSynchronizerProvider, actionsMapperProvider);
  }

  /**
   * The argument order here must stay in step with the MyTeamExecutor constructor and with the
   * order in which get() passes values. Changing the constructor's parameters means changing this
   * method, get(), create(), the constructor above and the fields together.
   */
  public static MyTeamExecutor newInstance(GetDashboardDataUseCase getDashboardData, GetLearningFilterContentUseCase getLearningFilterContent, SearchLearningFilterContentUseCase searchLearningFilterContent, MeasureCustomPeriodUseCase measureCustomPeriodUseCase, IMyTeamNavigator navigator, VisibleItemSearcher<Learner> visibleItemSearcher, IDashboardVersionProvider versionProvider, IUserProvider userProvider, SupervisorRequestsFeatureFlagsProvider supervisorRequestsFeatureFlagsProvider, IDashboardCache dashboardCache, DashboardSynchronizer dashboardSynchronizer, ActionsMapper actionsMapper) {
    return new MyTeamExecutor(getDashboardData, getLearningFilterContent, searchLearningFilterContent, measureCustomPeriodUseCase, navigator, visibleItemSearcher, versionProvider, userProvider, supervisorRequestsFeatureFlagsProvider, dashboardCache, dashboardSynchronizer, actionsMapper);
  }
}
