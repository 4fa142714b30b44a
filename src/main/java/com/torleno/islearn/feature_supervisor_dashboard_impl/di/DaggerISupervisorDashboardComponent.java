/*
 * Wires the supervisor dashboard feature into one object graph with Dagger. Builder collects an
 * optional module and the required outside dependencies. ISupervisorDashboardComponentImpl then
 * fills a set of provider fields in four initialize passes, each feeding providers built earlier
 * into the next factories. Five DoubleCheck-wrapped providers (grouping toggle, dashboard cache,
 * request feature flags, synchronizer, executor) yield one shared instance per component, while
 * the other providers build new objects on each get(). The component's public methods expose a
 * view-model factory map, the shared synchronizer, a cache-clearing use case, three factory
 * interfaces for view models, and members injection for five fragment types.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider;
import com.torleno.islearn.feature_competency_appraisal_api.ICompetencyAppraisalFragmentProvider;
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider;
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardCache;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardCache_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardVersionProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.DashboardVersionProvider_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.DashboardRequestWrapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.DashboardRequestWrapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.GetDashboardGatewayFactory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.GetDashboardGatewayFactory_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.SupervisorDashboardGateway;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.SupervisorDashboardGateway_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetDashboardDataMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetDashboardDataMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetFilteredDashboardDataMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.GetFilteredDashboardDataMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.LearnerDetailsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping.LearnerDetailsMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.GlobalGroupingFeatureToggle;
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.GlobalGroupingFeatureToggle_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.DownloadReportUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.DownloadReportUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.ReportUrlRefreshProducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.ReportUrlRefreshProducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.GetLearnerDetailsUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.GetLearnerDetailsUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilterSettingsInteractor;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilterSettingsInteractor_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerMessagingFeatureToggle;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerMessagingFeatureToggle_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.GetLearningFilterContentUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.GetLearningFilterContentUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.SearchLearningFilterContentUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningFilters.SearchLearningFilterContentUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.GetLearningTrackUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.GetLearningTrackUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.ClearLearningDashboardCacheUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.GetDashboardDataUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.GetDashboardDataUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.GetTrainingInfoUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.GetTrainingInfoUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.CourseInfoDialogViewModel_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.ICourseInfoDialogViewModelFactory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.ICourseInfoDialogViewModelFactory_Impl;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerItemsMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerState;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerViewModel;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerViewModel_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.ILearnerLearningTrackViewModelFactory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.ILearnerLearningTrackViewModelFactory_Impl;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.LearnerLearningTrackViewModel_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamExecutor;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamExecutor_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamStore;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamStore_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItemMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.BreadCrumbsStringMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.BreadCrumbsStringMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.DashboardItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.DashboardItemsMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.IsGroupingEnabledUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.IsGroupingEnabledUseCase_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.LegacyDashboardItemsMapper3;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.LegacyDashboardItemsMapper3_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemCommonMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemCommonMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamListItemAddDelegate;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamListItemAddDelegate_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSearchItemsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSearchItemsMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.QueryConditionsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.QueryConditionsMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SortTypeItemMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.StatisticsCalculator;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.StatisticsCalculator_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SupervisorRequestsFeatureFlagsProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SupervisorRequestsFeatureFlagsProvider_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.TabFilterItemMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonFilterReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonFilterReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamCommonReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamDepartmentTreeReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamDepartmentTreeReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamGroupReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamGroupReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamLearningFilterReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSearchReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSearchReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSortReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamSortReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamUpdateTeamItemsReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers.MyTeamUpdateTeamItemsReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Attentions;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.MyTeamRootState;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootExecutor;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootExecutor_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootReducer;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootReducer_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootStore;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.RootStore_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.ITrainingInfoViewModelFactory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.ITrainingInfoViewModelFactory_Impl;
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.TrainingInfoViewModel_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.settings.LearnerContentFilterSettings;
import com.torleno.islearn.feature_supervisor_dashboard_impl.settings.LearnerContentFilterSettings_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.ILearnerTabsAdapterFactory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.ILearnerTabsAdapterFactory_Impl;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerTabsAdapter_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.TabMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.TabMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningDashboardFragment;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningDashboardFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.StatusStringMapper_Factory;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.FilterFragment;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.FilterFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.LearningFilterFragment;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.LearningFilterFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment;
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Entry point for building the component: the private constructor blocks instantiation, so
 * builder() is the only way in.
 */
public final class DaggerISupervisorDashboardComponent {
  private DaggerISupervisorDashboardComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each build() on it creates an independent component, so
   * two components never share their DoubleCheck singletons such as the dashboard cache or the
   * synchronizer.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs of the component before build(). Only the dependencies are mandatory,
   * because the module can be created with its no-argument constructor.
   */
  public static final class Builder {
    /**
     * Stays null unless the setter is called; build() replaces a null with a default module.
     */
    private SupervisorDashboardModule supervisorDashboardModule;

    /**
     * Must be set before build(), or build() fails; every bridge provider and every direct
     * dependency lookup in the component reads from this object.
     */
    private ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

    private Builder() {
    }

    /**
     * Null is rejected immediately with a NullPointerException from Preconditions.checkNotNull, so
     * build() never sees a null that was set explicitly; calling the setter twice keeps the last
     * module.
     */
    public Builder supervisorDashboardModule(SupervisorDashboardModule supervisorDashboardModule) {
      this.supervisorDashboardModule = Preconditions.checkNotNull(supervisorDashboardModule);
      return this;
    }

    /**
     * Like the module setter, a null argument throws NullPointerException here rather than later
     * in build().
     */
    public Builder iSupervisorDashboardDependencies(
        ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
      this.iSupervisorDashboardDependencies = Preconditions.checkNotNull(iSupervisorDashboardDependencies);
      return this;
    }

    /**
     * Example: builder().iSupervisorDashboardDependencies(deps).build() gets a new
     * SupervisorDashboardModule, while builder().build() with no dependencies throws
     * IllegalStateException from checkBuilderRequirement, which names
     * ISupervisorDashboardDependencies as the missing requirement.
     */
    public ISupervisorDashboardComponent build() {
      if (supervisorDashboardModule == null) {
        this.supervisorDashboardModule = new SupervisorDashboardModule();
      }
      Preconditions.checkBuilderRequirement(iSupervisorDashboardDependencies, ISupervisorDashboardDependencies.class);
      return new ISupervisorDashboardComponentImpl(supervisorDashboardModule, iSupervisorDashboardDependencies);
    }
  }

  /**
   * Holds the whole provider graph for one component instance. A field is assigned once during
   * construction; after that, a get() either returns a shared DoubleCheck instance or builds a new
   * object from the providers it was wired with.
   */
  private static final class ISupervisorDashboardComponentImpl implements ISupervisorDashboardComponent {
    private final ISupervisorDashboardComponentImpl iSupervisorDashboardComponentImpl = this;

    /**
     * Kept so the inject methods and periodFilterStringMapper can call dependency getters
     * directly, without going through a bridge provider field.
     */
    private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

    /**
     * Bridge provider: each get() asks the dependencies for the user provider again, nothing is
     * cached. Many factories below receive this same provider object, so they all resolve the user
     * provider the same way.
     */
    private Provider<IUserProvider> getUserProvider;

    /**
     * Not scoped, so each MyTeamStore and each MyTeamCommonReducer that is built gets its own
     * initial state from the module, derived with the user provider.
     */
    private Provider<MyTeamState> provideMyTeamStateProvider;

    private Provider<MapFixedPeriodToDatesUseCase> provideMapFixedPeriodToDatesUseCaseProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    /**
     * Built from the user provider, the network state provider and the analytics logger; unscoped,
     * so each gateway gets its own wrapper.
     */
    private Provider<DashboardRequestWrapper> dashboardRequestWrapperProvider;

    /**
     * Unscoped: every consumer (executor, mappers, sorter, grouping use case, gateway factory)
     * gets a separate DashboardVersionProvider. It is passed to them through raw Provider casts
     * because their factory parameters are typed differently from this field.
     */
    private Provider<DashboardVersionProvider> dashboardVersionProvider;

    private Provider<GetDashboardDataMapper> getDashboardDataMapperProvider;

    private Provider<GetFilteredDashboardDataMapper> getFilteredDashboardDataMapperProvider;

    private Provider<GetDashboardGatewayFactory> getDashboardGatewayFactoryProvider;

    /**
     * Unscoped, so the dashboard-data, learning-filter, learner-details, training, learning-track
     * and report-refresh consumers each receive their own gateway instance.
     */
    private Provider<SupervisorDashboardGateway> supervisorDashboardGatewayProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    /**
     * Wrapped in DoubleCheck, so the dashboard cache, the visible item searcher and the grouping
     * use case all observe one toggle object per component.
     */
    private Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider;

    /**
     * One cache per component, shared by the dashboard data use case, the executor, several
     * reducers, the synchronizer and the clear-cache use case; data written by one of them is what
     * the others read.
     */
    private Provider<DashboardCache> dashboardCacheProvider;

    private Provider<GetDashboardDataUseCase> getDashboardDataUseCaseProvider;

    private Provider<GetLearningFilterContentUseCase> getLearningFilterContentUseCaseProvider;

    private Provider<SearchLearningFilterContentUseCase> searchLearningFilterContentUseCaseProvider;

    private Provider<MeasureCustomPeriodUseCase> provideMeasureCustomPeriodUseCaseProvider;

    private Provider<IMyTeamNavigator> getFeatureNavigatorProvider;

    private Provider<VisibleItemSearcher<Learner>> provideVisibleItemSearcherProvider;

    private Provider<SupervisorRequestsFeatureFlagsProvider> supervisorRequestsFeatureFlagsProvider;

    private Provider<IsGroupingEnabledUseCase> isGroupingEnabledUseCaseProvider;

    /**
     * Unscoped, but its only consumer in this component is the DoubleCheck-wrapped synchronizer,
     * whose factory runs once, so in practice one scope is created per component.
     */
    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    /**
     * Single instance per component; the executor, every MyTeamStore, every RootExecutor, the
     * clear-cache use case and getDashboardSynchronizer all receive this same object.
     */
    private Provider<DashboardSynchronizer> dashboardSynchronizerProvider;

    private Provider<ActionsMapper> provideActionsMapperProvider;

    /**
     * Single executor per component: every MyTeamStore built from myTeamStoreProvider is handed
     * this same executor, and so is the clear-cache use case.
     */
    private Provider<MyTeamExecutor> myTeamExecutorProvider;

    /**
     * Built by the module on top of the subordination filter provider and consumed only by the
     * statistics calculator.
     */
    private Provider<EmployeeStatisticsFilter<Learner, AttentionType, Attentions>> provideEmployeeStatisticsFilterProvider;

    private Provider<ItemsSubordinationFilter<Learner>> provideMyTeamItemsSubordinationFilterProvider;

    private Provider<StatisticsCalculator> statisticsCalculatorProvider;

    private Provider<SupervisorStateMapper> provideSupervisorStateMapperProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<StatusStringMapper> statusStringMapperProvider;

    private Provider<MyTeamItemCommonMapper> myTeamItemCommonMapperProvider;

    private Provider<MyTeamListItemAddDelegate> myTeamListItemAddDelegateProvider;

    private Provider<QueryConditionsMapper> queryConditionsMapperProvider;

    private Provider<MyTeamSearchItemsMapper> myTeamSearchItemsMapperProvider;

    private Provider<MyTeamSorter> myTeamSorterProvider;

    private Provider<MyTeamSearchReducer> myTeamSearchReducerProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<LegacyDashboardItemsMapper3> legacyDashboardItemsMapper3Provider;

    private Provider<DashboardItemsMapper> dashboardItemsMapperProvider;

    private Provider<MyTeamItemsMapper> myTeamItemsMapperProvider;

    private Provider<FiltersStateMapper> filtersStateMapperProvider;

    private Provider<MyTeamCommonFilterReducer> myTeamCommonFilterReducerProvider;

    private Provider<MyTeamCommonReducer> myTeamCommonReducerProvider;

    private Provider<MyTeamSortReducer> myTeamSortReducerProvider;

    private Provider<MyTeamGroupReducer> myTeamGroupReducerProvider;

    private Provider<MyTeamDepartmentTreeReducer> myTeamDepartmentTreeReducerProvider;

    private Provider<MyTeamUpdateTeamItemsReducer> myTeamUpdateTeamItemsReducerProvider;

    private Provider<MyTeamReducer> myTeamReducerProvider;

    /**
     * Unscoped: each get() builds a new MyTeamStore with fresh state and a fresh reducer chain,
     * while its executor and synchronizer are the shared singletons.
     */
    private Provider<MyTeamStore> myTeamStoreProvider;

    private Provider<MyTeamRootState> provideMyTeamRootStateProvider;

    private Provider<BreadCrumbsStringMapper> breadCrumbsStringMapperProvider;

    private Provider<RootReducer> rootReducerProvider;

    private Provider<RootExecutor> rootExecutorProvider;

    private Provider<RootStore> rootStoreProvider;

    private Provider<LearnerState> provideLearnerStateProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<LearnerDetailsMapper> learnerDetailsMapperProvider;

    private Provider<IUserLeaveStatusMapper> getUserLeaveStatusMapperProvider;

    private Provider<GetLearnerDetailsUseCase> getLearnerDetailsUseCaseProvider;

    private Provider<IOpenComplaintCreationUseCase> getOpenComplaintCreationUseCaseProvider;

    private Provider<LearnerMessagingFeatureToggle> learnerMessagingFeatureToggleProvider;

    private Provider<LearnerContentFilterSettings> learnerContentFilterSettingsProvider;

    private Provider<LearnerContentFilterSettingsInteractor> learnerContentFilterSettingsInteractorProvider;

    private Provider<IUserFieldFormatter> getUserFieldFormatterProvider;

    private Provider<LearnerItemsMapper> learnerItemsMapperProvider;

    private Provider<TabMapper> tabMapperProvider;

    private Provider<LearnerViewModel> learnerViewModelProvider;

    /**
     * Stored as the concrete factory and not as a Provider, because initialize3 wraps it in
     * ITrainingInfoViewModelFactory_Impl; training info view models are therefore built through
     * that interface and are absent from the view-model map.
     */
    private TrainingInfoViewModel_Factory trainingInfoViewModelProvider;

    private Provider<GetTrainingInfoUseCase> getTrainingInfoUseCaseProvider;

    private Provider<ITrainingInfoViewModelFactory> iTrainingInfoViewModelFactoryProvider;

    /**
     * Concrete factory kept for wrapping by ICourseInfoDialogViewModelFactory_Impl in initialize3;
     * the course info dialog view model is built only through that interface.
     */
    private CourseInfoDialogViewModel_Factory courseInfoDialogViewModelProvider;

    private Provider<DownloadReportUseCase> downloadReportUseCaseProvider;

    private Provider<ReportUrlRefreshProducer> reportUrlRefreshProducerProvider;

    private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;

    private Provider<ICourseInfoDialogViewModelFactory> iCourseInfoDialogViewModelFactoryProvider;

    /**
     * Concrete factory that initialize3 wraps in ILearnerLearningTrackViewModelFactory_Impl; its
     * only inputs are the learning track use case and the navigator bridge.
     */
    private LearnerLearningTrackViewModel_Factory learnerLearningTrackViewModelProvider;

    private Provider<GetLearningTrackUseCase> getLearningTrackUseCaseProvider;

    private Provider<ILearnerLearningTrackViewModelFactory> iLearnerLearningTrackViewModelFactoryProvider;

    private Provider<ICompetencyAppraisalFragmentProvider> getCompetencyAppraisalFragmentProvider;

    private Provider<IOnTheJobTrainingEmployeeListFragmentProvider> getOnTheJobTrainingEmployeeListFragmentProvider;

    private Provider<ILearnerAwardsFragmentProvider> getLearnerAwardsFragmentProvider;

    /**
     * Concrete adapter factory, wrapped in initialize4; its inputs are the three fragment-provider
     * bridges for competency appraisal, on-the-job training and awards.
     */
    private LearnerTabsAdapter_Factory learnerTabsAdapterProvider;

    private Provider<ILearnerTabsAdapterFactory> iLearnerTabsAdapterFactoryProvider;

    /**
     * Kept after construction only so periodFilterStringMapper can call the module's provider
     * method on demand.
     */
    private final SupervisorDashboardModule supervisorDashboardModule;

    /**
     * The fields are assigned before the initialize passes, and the passes run in a fixed order.
     * Later passes read fields set by earlier ones: for example, initialize3 wraps
     * trainingInfoViewModelProvider from initialize2, and initialize4 wraps
     * learnerTabsAdapterProvider from initialize3. Reordering them would hand null providers to
     * the factories.
     */
    private ISupervisorDashboardComponentImpl(SupervisorDashboardModule supervisorDashboardModuleParam,
        ISupervisorDashboardDependencies iSupervisorDashboardDependenciesParam) {
      this.iSupervisorDashboardDependencies = iSupervisorDashboardDependenciesParam;
      this.supervisorDashboardModule = supervisorDashboardModuleParam;
      initialize(supervisorDashboardModuleParam, iSupervisorDashboardDependenciesParam);
      initialize2(supervisorDashboardModuleParam, iSupervisorDashboardDependenciesParam);
      initialize3(supervisorDashboardModuleParam, iSupervisorDashboardDependenciesParam);
      initialize4(supervisorDashboardModuleParam, iSupervisorDashboardDependenciesParam);
    }

    /**
     * Builds a new three-entry map on each call, keyed by view model class: MyTeamStore, RootStore
     * and LearnerViewModel. The raw casts widen the typed providers to Provider<ViewModel>. Any
     * view model class missing here cannot be resolved through the map.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(MyTeamStore.class, (Provider) myTeamStoreProvider).put(RootStore.class, (Provider) rootStoreProvider).put(LearnerViewModel.class, (Provider) learnerViewModelProvider).build();
    }

    /**
     * Not cached: each call asks the module for a new PeriodFilterStringMapper, reading the
     * application context from the dependencies. A null context throws NullPointerException from
     * checkNotNullFromComponent.
     */
    private PeriodFilterStringMapper periodFilterStringMapper() {
      return SupervisorDashboardModule_ProvidePeriodFilterStringMapperFactory.providePeriodFilterStringMapper(supervisorDashboardModule, Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getApplicationContext()));
    }

    /**
     * First pass: bridges to the user, network, analytics and coroutine dependencies, the data
     * layer (request wrapper, mappers, gateway), the cache and the synchronizer. Each
     * Factory.create call captures the provider objects passed to it, so every argument must
     * already be assigned above its use.
     */
    private void initialize(final SupervisorDashboardModule supervisorDashboardModuleParam,
        final ISupervisorDashboardDependencies iSupervisorDashboardDependenciesParam) {
      this.getUserProvider = new GetUserProviderProvider(iSupervisorDashboardDependenciesParam);
      // The state factory keeps getUserProvider, so the user is looked up each time a new
      // MyTeamState is built rather than once here.
      this.provideMyTeamStateProvider = SupervisorDashboardModule_ProvideMyTeamStateFactory.create(supervisorDashboardModuleParam, getUserProvider);
      this.provideMapFixedPeriodToDatesUseCaseProvider = SupervisorDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory.create(supervisorDashboardModuleParam);
      this.provideGsonProvider = SupervisorDashboardModule_ProvideGsonFactory.create(supervisorDashboardModuleParam);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iSupervisorDashboardDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iSupervisorDashboardDependenciesParam);
      this.dashboardRequestWrapperProvider = DashboardRequestWrapper_Factory.create(getUserProvider, getNetworkStateProvider, getAnalyticsLoggerProvider);
      this.dashboardVersionProvider = DashboardVersionProvider_Factory.create(getUserProvider);
      this.getDashboardDataMapperProvider = GetDashboardDataMapper_Factory.create(getUserProvider);
      this.getFilteredDashboardDataMapperProvider = GetFilteredDashboardDataMapper_Factory.create(getUserProvider);
      // The raw cast passes the version provider where the gateway factory expects another
      // Provider type; the generic check is bypassed at compile time, so the bound object must
      // satisfy whatever type the factory actually uses.
      this.getDashboardGatewayFactoryProvider = GetDashboardGatewayFactory_Factory.create((Provider) dashboardVersionProvider, getDashboardDataMapperProvider, getFilteredDashboardDataMapperProvider);
      this.supervisorDashboardGatewayProvider = SupervisorDashboardGateway_Factory.create(provideGsonProvider, dashboardRequestWrapperProvider, getDashboardGatewayFactoryProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iSupervisorDashboardDependenciesParam);
      // DoubleCheck calls the wrapped factory on the first get() only and then returns the cached
      // object, using double-checked locking so concurrent first calls still produce one instance.
      this.globalGroupingFeatureToggleProvider = DoubleCheck.provider(GlobalGroupingFeatureToggle_Factory.create());
      // The cache is built from the DoubleCheck toggle provider, so the cache and the other toggle
      // users share the same toggle instance.
      this.dashboardCacheProvider = DoubleCheck.provider(DashboardCache_Factory.create(globalGroupingFeatureToggleProvider));
      // Combines the fixed-period-to-dates mapping, the gateway, the coroutine context and the
      // shared cache; this use case is unscoped, but its only consumer here is the singleton
      // executor.
      this.getDashboardDataUseCaseProvider = GetDashboardDataUseCase_Factory.create(provideMapFixedPeriodToDatesUseCaseProvider, (Provider) supervisorDashboardGatewayProvider, getCoroutineContextProvider, (Provider) dashboardCacheProvider);
      this.getLearningFilterContentUseCaseProvider = GetLearningFilterContentUseCase_Factory.create((Provider) supervisorDashboardGatewayProvider, getCoroutineContextProvider);
      this.searchLearningFilterContentUseCaseProvider = SearchLearningFilterContentUseCase_Factory.create(getCoroutineContextProvider);
      this.provideMeasureCustomPeriodUseCaseProvider = SupervisorDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory.create(supervisorDashboardModuleParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iSupervisorDashboardDependenciesParam);
      // The visible item searcher depends on the shared grouping toggle; it is unscoped, so the
      // executor, the search mapper and the dashboard items mapper each get their own searcher.
      this.provideVisibleItemSearcherProvider = SupervisorDashboardModule_ProvideVisibleItemSearcherFactory.create(supervisorDashboardModuleParam, (Provider) globalGroupingFeatureToggleProvider);
      this.supervisorRequestsFeatureFlagsProvider = DoubleCheck.provider(SupervisorRequestsFeatureFlagsProvider_Factory.create(getUserProvider));
      // Grouping availability combines the per-consumer version provider with the shared toggle;
      // it is consumed by the synchronizer and is resolved once, when the synchronizer is first
      // created.
      this.isGroupingEnabledUseCaseProvider = IsGroupingEnabledUseCase_Factory.create((Provider) dashboardVersionProvider, (Provider) globalGroupingFeatureToggleProvider);
      this.providesCoroutineScopeProvider = SupervisorDashboardModule_ProvidesCoroutineScopeFactory.create(supervisorDashboardModuleParam, getCoroutineContextProvider);
      // The synchronizer is the third singleton that depends on the cache, so it reads and writes
      // the same DashboardCache as the executor and the reducers.
      this.dashboardSynchronizerProvider = DoubleCheck.provider(DashboardSynchronizer_Factory.create(dashboardCacheProvider, isGroupingEnabledUseCaseProvider, providesCoroutineScopeProvider));
    }

    /**
     * Second pass: the executor, the statistics and item mappers, the reducers, the three stores
     * and the learner and training view-model inputs. It relies on the data-layer, cache and
     * synchronizer providers created in initialize.
     */
    private void initialize2(final SupervisorDashboardModule supervisorDashboardModuleParam,
        final ISupervisorDashboardDependencies iSupervisorDashboardDependenciesParam) {
      this.provideActionsMapperProvider = SupervisorDashboardModule_ProvideActionsMapperFactory.create(supervisorDashboardModuleParam);
      // The executor takes twelve providers in a fixed positional order matching
      // MyTeamExecutor_Factory.create. Because it is DoubleCheck-wrapped, all of them are resolved
      // once, the first time any store or the clear-cache use case asks for the executor.
      this.myTeamExecutorProvider = DoubleCheck.provider(MyTeamExecutor_Factory.create(getDashboardDataUseCaseProvider, getLearningFilterContentUseCaseProvider, searchLearningFilterContentUseCaseProvider, provideMeasureCustomPeriodUseCaseProvider, getFeatureNavigatorProvider, provideVisibleItemSearcherProvider, (Provider) dashboardVersionProvider, getUserProvider, supervisorRequestsFeatureFlagsProvider, (Provider) dashboardCacheProvider, dashboardSynchronizerProvider, provideActionsMapperProvider));
      this.provideMyTeamItemsSubordinationFilterProvider = SupervisorDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory.create(supervisorDashboardModuleParam);
      // The statistics filter receives the subordination filter provider, which is unscoped, so it
      // and the search items mapper and dashboard items mapper each get their own subordination
      // filter.
      this.provideEmployeeStatisticsFilterProvider = SupervisorDashboardModule_ProvideEmployeeStatisticsFilterFactory.create(supervisorDashboardModuleParam, provideMyTeamItemsSubordinationFilterProvider);
      this.statisticsCalculatorProvider = StatisticsCalculator_Factory.create(provideEmployeeStatisticsFilterProvider);
      this.provideSupervisorStateMapperProvider = SupervisorDashboardModule_ProvideSupervisorStateMapperFactory.create(supervisorDashboardModuleParam, getUserProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iSupervisorDashboardDependenciesParam);
      this.statusStringMapperProvider = StatusStringMapper_Factory.create(getApplicationContextProvider);
      this.myTeamItemCommonMapperProvider = MyTeamItemCommonMapper_Factory.create(provideSupervisorStateMapperProvider, getUserProvider, statusStringMapperProvider);
      // The list-item add delegate joins the statistics calculator with the common item mapper;
      // the query-conditions mapper, the legacy mapper and the current dashboard mapper all build
      // list items through it.
      this.myTeamListItemAddDelegateProvider = MyTeamListItemAddDelegate_Factory.create(statisticsCalculatorProvider, myTeamItemCommonMapperProvider);
      this.queryConditionsMapperProvider = QueryConditionsMapper_Factory.create(myTeamListItemAddDelegateProvider, (Provider) dashboardVersionProvider);
      this.myTeamSearchItemsMapperProvider = MyTeamSearchItemsMapper_Factory.create(provideVisibleItemSearcherProvider, provideMyTeamItemsSubordinationFilterProvider, (Provider) dashboardVersionProvider, queryConditionsMapperProvider);
      this.myTeamSorterProvider = MyTeamSorter_Factory.create((Provider) dashboardVersionProvider);
      // The search reducer is reused as an input by the common-filter, group and update-items
      // reducers as well as by MyTeamReducer, so each of those gets a separate search reducer
      // built from this provider.
      this.myTeamSearchReducerProvider = MyTeamSearchReducer_Factory.create(myTeamSearchItemsMapperProvider, myTeamSorterProvider, (Provider) dashboardCacheProvider);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iSupervisorDashboardDependenciesParam);
      // TabFilterItemMapper_Factory.create() takes no inputs and is called inline here and again
      // in the next lines, instead of being kept in a field.
      this.legacyDashboardItemsMapper3Provider = LegacyDashboardItemsMapper3_Factory.create(statisticsCalculatorProvider, myTeamListItemAddDelegateProvider, getEmptyListImageFeatureToggleProvider, TabFilterItemMapper_Factory.create());
      this.dashboardItemsMapperProvider = DashboardItemsMapper_Factory.create(statisticsCalculatorProvider, provideVisibleItemSearcherProvider, provideMyTeamItemsSubordinationFilterProvider, myTeamListItemAddDelegateProvider, getEmptyListImageFeatureToggleProvider, TabFilterItemMapper_Factory.create(), getUserProvider);
      // Receives both the legacy and the current item mappers together with the version provider,
      // so every reducer that maps team items has both mappers available.
      this.myTeamItemsMapperProvider = MyTeamItemsMapper_Factory.create(legacyDashboardItemsMapper3Provider, dashboardItemsMapperProvider, (Provider) dashboardVersionProvider);
      this.filtersStateMapperProvider = FiltersStateMapper_Factory.create(TabFilterItemMapper_Factory.create(), RootFilterItemMapper_Factory.create());
      this.myTeamCommonFilterReducerProvider = MyTeamCommonFilterReducer_Factory.create(myTeamItemsMapperProvider, myTeamSorterProvider, filtersStateMapperProvider, (Provider) dashboardCacheProvider, myTeamSearchReducerProvider, RootFilterItemMapper_Factory.create(), getUserProvider);
      this.myTeamCommonReducerProvider = MyTeamCommonReducer_Factory.create(provideMyTeamStateProvider);
      this.myTeamSortReducerProvider = MyTeamSortReducer_Factory.create(myTeamSorterProvider, SortTypeItemMapper_Factory.create());
      this.myTeamGroupReducerProvider = MyTeamGroupReducer_Factory.create(myTeamItemsMapperProvider, myTeamSorterProvider, SortTypeItemMapper_Factory.create(), myTeamSearchReducerProvider, (Provider) dashboardCacheProvider);
      this.myTeamDepartmentTreeReducerProvider = MyTeamDepartmentTreeReducer_Factory.create(myTeamItemsMapperProvider, myTeamSorterProvider, filtersStateMapperProvider, (Provider) dashboardCacheProvider);
      this.myTeamUpdateTeamItemsReducerProvider = MyTeamUpdateTeamItemsReducer_Factory.create(myTeamItemsMapperProvider, myTeamSorterProvider, myTeamSearchReducerProvider, filtersStateMapperProvider, SortTypeItemMapper_Factory.create());
      // Top-level reducer assembled from the search, common-filter, learning-filter, common, sort,
      // group, department-tree and update-items reducers plus the root filter mapper; a new chain
      // is built for each MyTeamStore.
      this.myTeamReducerProvider = MyTeamReducer_Factory.create(myTeamSearchReducerProvider, myTeamCommonFilterReducerProvider, MyTeamLearningFilterReducer_Factory.create(), myTeamCommonReducerProvider, myTeamSortReducerProvider, myTeamGroupReducerProvider, myTeamDepartmentTreeReducerProvider, myTeamUpdateTeamItemsReducerProvider, RootFilterItemMapper_Factory.create());
      // The store combines a fresh state and reducer with the shared executor and synchronizer;
      // the map in mapOfClassOfAndProviderOfViewModel resolves MyTeamStore through this provider.
      this.myTeamStoreProvider = MyTeamStore_Factory.create(provideMyTeamStateProvider, myTeamExecutorProvider, myTeamReducerProvider, dashboardSynchronizerProvider);
      this.provideMyTeamRootStateProvider = SupervisorDashboardModule_ProvideMyTeamRootStateFactory.create(supervisorDashboardModuleParam);
      this.breadCrumbsStringMapperProvider = BreadCrumbsStringMapper_Factory.create(getApplicationContextProvider);
      this.rootReducerProvider = RootReducer_Factory.create(breadCrumbsStringMapperProvider);
      // The root executor is unscoped, yet it always receives the shared synchronizer, so every
      // RootStore sees the same synchronization state as the team stores.
      this.rootExecutorProvider = RootExecutor_Factory.create(dashboardSynchronizerProvider, getUserProvider);
      this.rootStoreProvider = RootStore_Factory.create(provideMyTeamRootStateProvider, rootReducerProvider, rootExecutorProvider);
      this.provideLearnerStateProvider = SupervisorDashboardModule_ProvideLearnerStateFactory.create(supervisorDashboardModuleParam);
      this.dateProvider = SupervisorDashboardModule_DateProviderFactory.create(supervisorDashboardModuleParam);
      this.getUserLeaveStatusMapperProvider = new GetUserLeaveStatusMapperProvider(iSupervisorDashboardDependenciesParam);
      this.learnerDetailsMapperProvider = LearnerDetailsMapper_Factory.create(getUserLeaveStatusMapperProvider);
      // Learner details come from its own gateway instance, the module's date provider, the
      // coroutine context and a mapper that uses the leave-status mapper from the dependencies.
      this.getLearnerDetailsUseCaseProvider = GetLearnerDetailsUseCase_Factory.create((Provider) supervisorDashboardGatewayProvider, dateProvider, getCoroutineContextProvider, learnerDetailsMapperProvider);
      this.getOpenComplaintCreationUseCaseProvider = new GetOpenComplaintCreationUseCaseProvider(iSupervisorDashboardDependenciesParam);
      this.learnerMessagingFeatureToggleProvider = LearnerMessagingFeatureToggle_Factory.create(getUserProvider);
      // The content filter settings are built from the application context bridge; the interactor
      // on the next line pairs them with the coroutine context for the learner view model.
      this.learnerContentFilterSettingsProvider = LearnerContentFilterSettings_Factory.create(getApplicationContextProvider);
      this.learnerContentFilterSettingsInteractorProvider = LearnerContentFilterSettingsInteractor_Factory.create(learnerContentFilterSettingsProvider, getCoroutineContextProvider);
      this.getUserFieldFormatterProvider = new GetUserFieldFormatterProvider(iSupervisorDashboardDependenciesParam);
      this.learnerItemsMapperProvider = LearnerItemsMapper_Factory.create(getUserProvider, getUserFieldFormatterProvider);
      this.tabMapperProvider = TabMapper_Factory.create(getUserProvider);
      // The learner view model takes nine providers in positional order, including a fresh
      // LearnerState from the module; it is resolved through the view-model map under
      // LearnerViewModel.
      this.learnerViewModelProvider = LearnerViewModel_Factory.create(provideLearnerStateProvider, getLearnerDetailsUseCaseProvider, getOpenComplaintCreationUseCaseProvider, getFeatureNavigatorProvider, learnerMessagingFeatureToggleProvider, learnerContentFilterSettingsInteractorProvider, learnerItemsMapperProvider, getUserProvider, tabMapperProvider);
      this.getTrainingInfoUseCaseProvider = GetTrainingInfoUseCase_Factory.create(getCoroutineContextProvider, (Provider) supervisorDashboardGatewayProvider);
      // Only the training info use case is bound here; the other view-model inputs are expected
      // from whoever calls the factory interface built from this in initialize3.
      this.trainingInfoViewModelProvider = TrainingInfoViewModel_Factory.create(getTrainingInfoUseCaseProvider);
    }

    /**
     * Third pass: turns the concrete view-model factories into their factory interfaces and
     * prepares the report download chain and the learner tab fragment providers.
     */
    private void initialize3(final SupervisorDashboardModule supervisorDashboardModuleParam,
        final ISupervisorDashboardDependencies iSupervisorDashboardDependenciesParam) {
      // createFactoryProvider wraps the concrete factory so that getTrainingInfoViewModelFactory
      // can hand out the interface implementation.
      this.iTrainingInfoViewModelFactoryProvider = ITrainingInfoViewModelFactory_Impl.createFactoryProvider(trainingInfoViewModelProvider);
      this.reportUrlRefreshProducerProvider = ReportUrlRefreshProducer_Factory.create((Provider) supervisorDashboardGatewayProvider, getCoroutineContextProvider);
      this.getDownloadManagerProvider = new GetDownloadManagerProvider(iSupervisorDashboardDependenciesParam);
      // Report downloads combine a URL refresh producer, which goes through its own gateway, with
      // the download manager taken from the dependencies.
      this.downloadReportUseCaseProvider = DownloadReportUseCase_Factory.create(reportUrlRefreshProducerProvider, getDownloadManagerProvider);
      this.courseInfoDialogViewModelProvider = CourseInfoDialogViewModel_Factory.create(downloadReportUseCaseProvider);
      this.iCourseInfoDialogViewModelFactoryProvider = ICourseInfoDialogViewModelFactory_Impl.createFactoryProvider(courseInfoDialogViewModelProvider);
      this.getLearningTrackUseCaseProvider = GetLearningTrackUseCase_Factory.create(getCoroutineContextProvider, (Provider) supervisorDashboardGatewayProvider);
      this.learnerLearningTrackViewModelProvider = LearnerLearningTrackViewModel_Factory.create(getLearningTrackUseCaseProvider, getFeatureNavigatorProvider);
      this.iLearnerLearningTrackViewModelFactoryProvider = ILearnerLearningTrackViewModelFactory_Impl.createFactoryProvider(learnerLearningTrackViewModelProvider);
      this.getCompetencyAppraisalFragmentProvider = new GetCompetencyAppraisalFragmentProviderProvider(iSupervisorDashboardDependenciesParam);
      this.getOnTheJobTrainingEmployeeListFragmentProvider = new GetOnTheJobTrainingEmployeeListFragmentProviderProvider(iSupervisorDashboardDependenciesParam);
      this.getLearnerAwardsFragmentProvider = new GetLearnerAwardsFragmentProviderProvider(iSupervisorDashboardDependenciesParam);
      // The adapter factory receives three bridges, so each adapter it builds asks the
      // dependencies for the fragment providers again.
      this.learnerTabsAdapterProvider = LearnerTabsAdapter_Factory.create(getCompetencyAppraisalFragmentProvider, getOnTheJobTrainingEmployeeListFragmentProvider, getLearnerAwardsFragmentProvider);
    }

    /**
     * Fourth pass, holding only the wrap of the learner tabs adapter factory, which needs
     * learnerTabsAdapterProvider from initialize3.
     */
    private void initialize4(final SupervisorDashboardModule supervisorDashboardModuleParam,
        final ISupervisorDashboardDependencies iSupervisorDashboardDependenciesParam) {
      this.iLearnerTabsAdapterFactoryProvider = ILearnerTabsAdapterFactory_Impl.createFactoryProvider(learnerTabsAdapterProvider);
    }

    /**
     * Each call builds a new map and a new MultiViewModelFactory, but both use the same underlying
     * providers. Example: two calls give two factories, and asking either for MyTeamStore builds a
     * new store that shares the one executor.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Always the same instance for this component, because the provider is DoubleCheck-wrapped;
     * the first call may be the one that builds it.
     */
    @Override
    public DashboardSynchronizer getDashboardSynchronizer() {
      return dashboardSynchronizerProvider.get();
    }

    /**
     * Builds a new use case on every call, yet each one holds the same cache, executor and
     * synchronizer. Example: two calls return two different use cases that act on one
     * DashboardCache; the first call also creates any of the three singletons that were not built
     * yet.
     */
    @Override
    public ClearLearningDashboardCacheUseCase getClearCacheUseCase() {
      return new ClearLearningDashboardCacheUseCase(dashboardCacheProvider.get(), myTeamExecutorProvider.get(), dashboardSynchronizerProvider.get());
    }

    /**
     * Returns the factory interface built in initialize3; view models built through it use the
     * training info use case wired in initialize2.
     */
    @Override
    public ITrainingInfoViewModelFactory getTrainingInfoViewModelFactory() {
      return iTrainingInfoViewModelFactoryProvider.get();
    }

    /**
     * The factory interface for the course info dialog; each view model built through it gets its
     * own download report use case.
     */
    @Override
    public ICourseInfoDialogViewModelFactory getCourseInfoDialogViewModelFactory() {
      return iCourseInfoDialogViewModelFactoryProvider.get();
    }

    /**
     * The factory interface for the learner learning track view model, backed by the learning
     * track use case and the navigator bridge.
     */
    @Override
    public ILearnerLearningTrackViewModelFactory getLearnerLearningTrackViewModelFactory() {
      return iLearnerLearningTrackViewModelFactoryProvider.get();
    }

    /**
     * Members injection: the fragment instance is created elsewhere and only has its fields set
     * here, so this must run before the fragment reads those fields.
     */
    @Override
    public void inject(MyTeamRootFragment fragment) {
      injectMyTeamRootFragment(fragment);
    }

    @Override
    public void inject(LearnerFragment fragment) {
      injectLearnerFragment(fragment);
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    @Override
    public void inject(LearningFilterFragment fragment) {
      injectLearningFilterFragment(fragment);
    }

    @Override
    public void inject(LearningDashboardFragment fragment) {
      injectLearningDashboardFragment(fragment);
    }

    /**
     * Both values come straight from the dependencies and are null-checked; a null from either
     * getter throws NullPointerException during injection.
     */
    private MyTeamRootFragment injectMyTeamRootFragment(MyTeamRootFragment instance) {
      MyTeamRootFragment_MembersInjector.injectOnTheJobTrainingFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getOnTheJobTrainingDashboardFragmentProvider()));
      MyTeamRootFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    /**
     * Sets four members: the wrapped tabs adapter factory, the leave-status UI mapper and request
     * fragment provider from the dependencies, and the singleton request feature flags shared with
     * the rest of the component.
     */
    private LearnerFragment injectLearnerFragment(LearnerFragment instance) {
      LearnerFragment_MembersInjector.injectLearnerTabsAdapterFactory(instance, iLearnerTabsAdapterFactoryProvider.get());
      LearnerFragment_MembersInjector.injectUserLeaveStatusUiMapper(instance, Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getUserLeaveStatusUiMapper()));
      LearnerFragment_MembersInjector.injectSupervisorRequestsFeatureFlagsProvider(instance, supervisorRequestsFeatureFlagsProvider.get());
      LearnerFragment_MembersInjector.injectSupervisorRequestFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getSupervisorRequestsFragmentProvider()));
      return instance;
    }

    /**
     * Each injection builds a new PeriodFilterStringMapper through periodFilterStringMapper(), so
     * two filter fragments never share one.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      FilterFragment_MembersInjector.injectPeriodFilterStringMapper(instance, periodFilterStringMapper());
      return instance;
    }

    /**
     * Only the insets provider is injected, read from the dependencies with a null check.
     */
    private LearningFilterFragment injectLearningFilterFragment(LearningFilterFragment instance) {
      LearningFilterFragment_MembersInjector.injectInsetProvider(instance, Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getInsetsProvider()));
      return instance;
    }

    /**
     * Gets the same supervisor request fragment provider lookup as LearnerFragment, with a null
     * check that throws on null.
     */
    private LearningDashboardFragment injectLearningDashboardFragment(LearningDashboardFragment instance) {
      LearningDashboardFragment_MembersInjector.injectSupervisorRequestFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getSupervisorRequestsFragmentProvider()));
      return instance;
    }

    /**
     * Bridge providers like this one and those below hold the dependencies and call one getter per
     * get(), with no caching. checkNotNullFromComponent turns a null result into a
     * NullPointerException, so a dependency that returns null fails at the point of use.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetUserProviderProvider(ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getUserProvider());
      }
    }

    /**
     * The network state provider is read anew on each get(); its only consumer here is the request
     * wrapper factory.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetNetworkStateProviderProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Supplies the analytics logger to the request wrapper; every new wrapper asks the
     * dependencies again.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetAnalyticsLoggerProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getAnalyticsLogger());
      }
    }

    /**
     * The coroutine context provider is read on every get(), and nearly every use case and the
     * coroutine scope factory in this component take it.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetCoroutineContextProviderProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<IMyTeamNavigator> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetFeatureNavigatorProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IMyTeamNavigator get() {
        // The dependency's getMyTeamNavigator is called on every get(), so each new executor
        // or view model asks the dependencies for the navigator again.
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getMyTeamNavigator());
      }
    }

    /**
     * Supplies the application context to the status, breadcrumb and content filter settings
     * factories, each of which reads it when it is built.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetApplicationContextProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getApplicationContext());
      }
    }

    /**
     * Used by the item mappers; MyTeamRootFragment reads the same getter directly rather than
     * through this bridge.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetEmptyListImageFeatureToggleProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Feeds the learner details mapper; each new mapper triggers a fresh dependency lookup.
     */
    private static final class GetUserLeaveStatusMapperProvider implements Provider<IUserLeaveStatusMapper> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetUserLeaveStatusMapperProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IUserLeaveStatusMapper get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getUserLeaveStatusMapper());
      }
    }

    /**
     * Supplies the complaint creation use case to each new LearnerViewModel.
     */
    private static final class GetOpenComplaintCreationUseCaseProvider implements Provider<IOpenComplaintCreationUseCase> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetOpenComplaintCreationUseCaseProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IOpenComplaintCreationUseCase get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getOpenComplaintCreationUseCase());
      }
    }

    /**
     * Supplies the user field formatter to each new LearnerItemsMapper.
     */
    private static final class GetUserFieldFormatterProvider implements Provider<IUserFieldFormatter> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetUserFieldFormatterProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IUserFieldFormatter get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getUserFieldFormatter());
      }
    }

    /**
     * The download manager is looked up each time a DownloadReportUseCase is built, that is, once
     * per course info dialog view model.
     */
    private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetDownloadManagerProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IAttachmentsDownloadManager get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getDownloadManager());
      }
    }

    /**
     * One of the three fragment-provider bridges passed to the learner tabs adapter factory; each
     * adapter built repeats this lookup.
     */
    private static final class GetCompetencyAppraisalFragmentProviderProvider implements Provider<ICompetencyAppraisalFragmentProvider> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetCompetencyAppraisalFragmentProviderProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public ICompetencyAppraisalFragmentProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getCompetencyAppraisalFragmentProvider());
      }
    }

    /**
     * Bridge for the on-the-job training employee list fragment provider, used only by the learner
     * tabs adapter factory.
     */
    private static final class GetOnTheJobTrainingEmployeeListFragmentProviderProvider implements Provider<IOnTheJobTrainingEmployeeListFragmentProvider> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetOnTheJobTrainingEmployeeListFragmentProviderProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public IOnTheJobTrainingEmployeeListFragmentProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getOnTheJobTrainingEmployeeListFragmentProvider());
      }
    }

    /**
     * Bridge for the learner awards fragment provider, the third input of the learner tabs adapter
     * factory.
     */
    private static final class GetLearnerAwardsFragmentProviderProvider implements Provider<ILearnerAwardsFragmentProvider> {
      private final ISupervisorDashboardDependencies iSupervisorDashboardDependencies;

      GetLearnerAwardsFragmentProviderProvider(
          ISupervisorDashboardDependencies iSupervisorDashboardDependencies) {
        this.iSupervisorDashboardDependencies = iSupervisorDashboardDependencies;
      }

      @Override
      public ILearnerAwardsFragmentProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorDashboardDependencies.getLearnerAwardsFragmentProvider());
      }
    }
  }
}
