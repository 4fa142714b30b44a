/*
 * Assembles the object graph for the on-the-job training dashboard feature with Dagger. A Builder
 * takes an optional module and a required dependencies object, then hands both to the component
 * implementation, which fills its provider fields in two passes, each provider built only after
 * the providers it consumes. Values the host supplies are read through small adapter providers
 * that forward to the dependencies object and reject null. Four objects (the grouping toggle, the
 * dashboard cache, the dashboard executor and the session list updater) are wrapped in
 * DoubleCheck, so one instance per component is shared by everything that asks for it. The rest
 * are rebuilt on each get(). Callers get a ViewModel factory for the two stores, fragment
 * providers, a cache-clearing use case, the session list updater and field injection for four
 * fragments.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardCache_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardDataMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardDataMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardGateway;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.DashboardGateway_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.GlobalGroupingFeatureToggle;
import com.torleno.islearn.feature_on_the_job_training_dashboard.data.GlobalGroupingFeatureToggle_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.ClearOnTheJobTrainingDashboardCacheUseCase;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetChecklistFilterUseCase;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetChecklistFilterUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetDashboardUseCase;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetDashboardUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetLearnerSessionsUseCase;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.GetLearnerSessionsUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.StatisticsCalculator;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.StatisticsCalculator_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Attentions;
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee;
import com.torleno.islearn.feature_on_the_job_training_dashboard.navigation.IDashboardNavigator;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardExecutor;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardExecutor_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardState;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardStore;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardStore_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItemMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerExecutor;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerExecutor_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionListUpdater;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionListUpdater_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionsState;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionsStore;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionsStore_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.AttentionsTypeMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ChecklistFilterStringMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ChecklistFilterStringMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.DashboardItemAddDelegate;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.DashboardItemAddDelegate_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.DashboardItemCommonMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.DashboardItemCommonMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.FiltersStateMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemStatusMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemStatusMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ItemsMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.QueryConditionsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.QueryConditionsMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SearchItemsMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SearchItemsMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.SortTypeItemMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.Sorter_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.ChecklistFilterReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.DepartmentTreeReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.DepartmentTreeReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.GroupReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.GroupReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.RootFilterReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.RootFilterReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SearchReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SearchReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SortReducer;
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.reducers.SortReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.DashboardFragment;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.DashboardFragmentProvider;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.DashboardFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.EmployeeListFragmentProvider;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.SearchFragment;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.SearchFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItemMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.DashboardAdapter_Factory;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.filter.FilterFragment;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.filter.FilterFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.FilterItemMapper;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.LearnerFragment;
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.LearnerFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.IDashboardSynchronizer;
import com.torleno.islearn.feature_supervisor_dashboard_api.IGatewayMapper;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper;
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher;
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper;
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper;
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * Entry point of the graph: callers only reach it through builder(), and the class itself holds no
 * state.
 */
public final class DaggerIOnTheJobTrainingDashboardComponent {
  /**
   * Private and empty, so the class cannot be instantiated and serves only as a holder for the
   * static builder() method.
   */
  private DaggerIOnTheJobTrainingDashboardComponent() {
  }

  /**
   * Returns a fresh Builder each call, so separate builds produce separate components with
   * separate shared singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs the component needs before build() checks them and creates the
   * implementation.
   */
  public static final class Builder {
    /**
     * Optional: left null until set, in which case build() substitutes a default-constructed
     * module.
     */
    private OnTheJobTrainingDashboardModule onTheJobTrainingDashboardModule;

    /**
     * Required: build() refuses to proceed while this is still null.
     */
    private IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException here instead of falling back to the default
     * module, so callers who want the default should simply not call this setter.
     */
    public Builder onTheJobTrainingDashboardModule(
        OnTheJobTrainingDashboardModule onTheJobTrainingDashboardModule) {
      this.onTheJobTrainingDashboardModule = Preconditions.checkNotNull(onTheJobTrainingDashboardModule);
      return this;
    }

    /**
     * Null is rejected immediately, so a missing dependencies object surfaces at the setter rather
     * than later inside a provider.
     */
    public Builder iOnTheJobTrainingDashboardDependencies(
        IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
      this.iOnTheJobTrainingDashboardDependencies = Preconditions.checkNotNull(iOnTheJobTrainingDashboardDependencies);
      return this;
    }

    /**
     * Fills in the module default first, then enforces the dependencies requirement, and only then
     * constructs the implementation, so the implementation never sees a null module or a null
     * dependencies object.
     */
    public IOnTheJobTrainingDashboardComponent build() {
      if (onTheJobTrainingDashboardModule == null) {
        this.onTheJobTrainingDashboardModule = new OnTheJobTrainingDashboardModule();
      }
      // Throws IllegalStateException naming the dependencies type when the setter was never
      // called; there is no default for host-supplied values.
      Preconditions.checkBuilderRequirement(iOnTheJobTrainingDashboardDependencies, IOnTheJobTrainingDashboardDependencies.class);
      return new IOnTheJobTrainingDashboardComponentImpl(onTheJobTrainingDashboardModule, iOnTheJobTrainingDashboardDependencies);
    }
  }

  /**
   * Holds one provider per binding; scoped providers here keep their single instance for the
   * lifetime of this component object.
   */
  private static final class IOnTheJobTrainingDashboardComponentImpl implements IOnTheJobTrainingDashboardComponent {
    /**
     * Kept so periodFilterStringMapper() can build a mapper on demand after construction.
     */
    private final OnTheJobTrainingDashboardModule onTheJobTrainingDashboardModule;

    /**
     * Kept for the methods that read host values directly at call time: the mapper factories and
     * the DashboardFragment injection.
     */
    private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

    private final IOnTheJobTrainingDashboardComponentImpl iOnTheJobTrainingDashboardComponentImpl = this;

    private Provider<DashboardState> provideStateProvider;

    private Provider<MapFixedPeriodToDatesUseCase> provideMapFixedPeriodToDatesUseCaseProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<DashboardGateway> dashboardGatewayProvider;

    private Provider<IGatewayMapper> getGatewayMapperProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<DashboardDataMapper> dashboardDataMapperProvider;

    private Provider<GlobalGroupingFeatureToggle> globalGroupingFeatureToggleProvider;

    /**
     * Scoped: the same cache instance reaches the dashboard use case, the executor, three of the
     * reducers and getClearCacheUseCase, so clearing it there affects what the stores read.
     */
    private Provider<DashboardCache> dashboardCacheProvider;

    private Provider<GetDashboardUseCase> getDashboardUseCaseProvider;

    private Provider<IDashboardSynchronizer> getDashboardSynchronizerProvider;

    private Provider<IDashboardNavigator> getFeatureNavigatorProvider;

    private Provider<MeasureCustomPeriodUseCase> provideMeasureCustomPeriodUseCaseProvider;

    private Provider<GetChecklistFilterUseCase> getChecklistFilterUseCaseProvider;

    private Provider<ActionsMapper> provideActionsMapperProvider;

    /**
     * Scoped so the executor held by any DashboardStore is the same one passed to the clear-cache
     * use case.
     */
    private Provider<DashboardExecutor> dashboardExecutorProvider;

    private Provider<EmployeeStatisticsFilter<Employee, AttentionType, Attentions>> provideEmployeeStatisticsFilterProvider;

    private Provider<ItemsSubordinationFilter<Employee>> provideMyTeamItemsSubordinationFilterProvider;

    private Provider<StatisticsCalculator> statisticsCalculatorProvider;

    private Provider<VisibleItemSearcher<Employee>> provideVisibleItemSearcherProvider;

    private Provider<SupervisorStateMapper> provideSupervisorStateMapperProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<ItemStatusMapper> itemStatusMapperProvider;

    private Provider<DashboardItemCommonMapper> dashboardItemCommonMapperProvider;

    private Provider<DashboardItemAddDelegate> dashboardItemAddDelegateProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<ItemsMapper> itemsMapperProvider;

    private Provider<FiltersStateMapper> filtersStateMapperProvider;

    private Provider<DepartmentTreeReducer> departmentTreeReducerProvider;

    private Provider<QueryConditionsMapper> queryConditionsMapperProvider;

    private Provider<SearchItemsMapper> searchItemsMapperProvider;

    private Provider<SearchReducer> searchReducerProvider;

    private Provider<GroupReducer> groupReducerProvider;

    private Provider<SortReducer> sortReducerProvider;

    private Provider<RootFilterReducer> rootFilterReducerProvider;

    private Provider<DashboardReducer> dashboardReducerProvider;

    private Provider<DashboardStore> dashboardStoreProvider;

    private Provider<LearnerSessionsState> provideLearnerStateProvider;

    private Provider<GetLearnerSessionsUseCase> getLearnerSessionsUseCaseProvider;

    private Provider<LearnerExecutor> learnerExecutorProvider;

    /**
     * Scoped so the updater returned by getSessionListUpdater is the same instance every
     * LearnerSessionsStore receives.
     */
    private Provider<LearnerSessionListUpdater> learnerSessionListUpdaterProvider;

    private Provider<LearnerSessionsStore> learnerSessionsStoreProvider;

    private Provider<ChecklistFilterStringMapper> checklistFilterStringMapperProvider;

    private Provider<PeriodFilterStringMapper> providePeriodFilterStringMapperProvider;

    private Provider<SubordinationTypeFilterStringMapper> provideSubordinationTypeFilterStringMapperProvider;

    /**
     * Held as the concrete factory type, not a Provider, because it is passed to the
     * assisted-factory builder at the end of initialize2.
     */
    private DashboardAdapter_Factory dashboardAdapterProvider;

    private Provider<IDashboardAdapterFactory> iDashboardAdapterFactoryProvider;

    /**
     * Stores the inputs first, then runs the two initialization passes in order: initialize2 reads
     * providers that initialize creates (for example getApplicationContextProvider and
     * statisticsCalculatorProvider), so reversing the calls would hand still-null fields to the
     * factories.
     */
    private IOnTheJobTrainingDashboardComponentImpl(
        OnTheJobTrainingDashboardModule onTheJobTrainingDashboardModuleParam,
        IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependenciesParam) {
      this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependenciesParam;
      this.onTheJobTrainingDashboardModule = onTheJobTrainingDashboardModuleParam;
      initialize(onTheJobTrainingDashboardModuleParam, iOnTheJobTrainingDashboardDependenciesParam);
      initialize2(onTheJobTrainingDashboardModuleParam, iOnTheJobTrainingDashboardDependenciesParam);

    }

    /**
     * Builds a new two-entry map on every call, keyed by ViewModel class; the raw casts are needed
     * because a Provider of DashboardStore is not a Provider of ViewModel under Java generics. The
     * store providers are not scoped, so each get() through this map creates a new store, while
     * the executor and updater inside it stay shared.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(DashboardStore.class, (javax.inject.Provider) dashboardStoreProvider).put(LearnerSessionsStore.class, (javax.inject.Provider) learnerSessionsStoreProvider).build();
    }

    /**
     * Creates a new mapper on each call and reads the application context at that moment; a null
     * context from the dependencies object throws a NullPointerException. FilterFragment uses this
     * method, while the adapter path uses the provider field built in initialize2.
     */
    private PeriodFilterStringMapper periodFilterStringMapper() {
      return OnTheJobTrainingDashboardModule_ProvidePeriodFilterStringMapperFactory.providePeriodFilterStringMapper(onTheJobTrainingDashboardModule, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getApplicationContext()));
    }

    /**
     * Constructs a fresh mapper from the current application context for each LearnerFragment
     * injection, with the same null check as above.
     */
    private FilterItemMapper filterItemMapper() {
      return new FilterItemMapper(Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getApplicationContext()));
    }

    /**
     * First pass: data-layer and domain providers. Statement order follows the dependency order,
     * e.g. the gateway on the next lines needs the Gson, coroutine, network and analytics
     * providers assigned just before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final OnTheJobTrainingDashboardModule onTheJobTrainingDashboardModuleParam,
        final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependenciesParam) {
      this.provideStateProvider = OnTheJobTrainingDashboardModule_ProvideStateFactory.create(onTheJobTrainingDashboardModuleParam);
      this.provideMapFixedPeriodToDatesUseCaseProvider = OnTheJobTrainingDashboardModule_ProvideMapFixedPeriodToDatesUseCaseFactory.create(onTheJobTrainingDashboardModuleParam);
      this.provideGsonProvider = OnTheJobTrainingDashboardModule_ProvideGsonFactory.create(onTheJobTrainingDashboardModuleParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iOnTheJobTrainingDashboardDependenciesParam);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iOnTheJobTrainingDashboardDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iOnTheJobTrainingDashboardDependenciesParam);
      // Unscoped, so the dashboard use case, the checklist filter use case and the learner
      // sessions use case each get their own gateway instance per get().
      this.dashboardGatewayProvider = DashboardGateway_Factory.create(provideGsonProvider, getCoroutineContextProvider, getNetworkStateProvider, getAnalyticsLoggerProvider);
      this.getGatewayMapperProvider = new GetGatewayMapperProvider(iOnTheJobTrainingDashboardDependenciesParam);
      this.getUserProvider = new GetUserProviderProvider(iOnTheJobTrainingDashboardDependenciesParam);
      this.dashboardDataMapperProvider = DashboardDataMapper_Factory.create(getGatewayMapperProvider, getUserProvider);
      // The toggle is created before the cache because the cache factory takes it; both being
      // scoped means the cache and the visible item searcher see one toggle instance.
      this.globalGroupingFeatureToggleProvider = DoubleCheck.provider(GlobalGroupingFeatureToggle_Factory.create());
      this.dashboardCacheProvider = DoubleCheck.provider(DashboardCache_Factory.create(globalGroupingFeatureToggleProvider));
      // The raw cast lets the gateway provider fill a parameter whose declared Provider type
      // differs from Provider of DashboardGateway.
      this.getDashboardUseCaseProvider = GetDashboardUseCase_Factory.create(provideMapFixedPeriodToDatesUseCaseProvider, (javax.inject.Provider) dashboardGatewayProvider, getCoroutineContextProvider, dashboardDataMapperProvider, dashboardCacheProvider);
      this.getDashboardSynchronizerProvider = new GetDashboardSynchronizerProvider(iOnTheJobTrainingDashboardDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iOnTheJobTrainingDashboardDependenciesParam);
      this.provideMeasureCustomPeriodUseCaseProvider = OnTheJobTrainingDashboardModule_ProvideMeasureCustomPeriodUseCaseFactory.create(onTheJobTrainingDashboardModuleParam);
      // Same raw cast as the dashboard use case, here for the checklist filter use case's gateway
      // parameter.
      this.getChecklistFilterUseCaseProvider = GetChecklistFilterUseCase_Factory.create((javax.inject.Provider) dashboardGatewayProvider);
      this.provideActionsMapperProvider = OnTheJobTrainingDashboardModule_ProvideActionsMapperFactory.create(onTheJobTrainingDashboardModuleParam);
      // Nine inputs, all assigned above; wrapping in DoubleCheck makes the first get() construct
      // the executor and every later get() return it, even across separately created stores.
      this.dashboardExecutorProvider = DoubleCheck.provider(DashboardExecutor_Factory.create(getDashboardUseCaseProvider, getUserProvider, getDashboardSynchronizerProvider, dashboardCacheProvider, getFeatureNavigatorProvider, provideMeasureCustomPeriodUseCaseProvider, getChecklistFilterUseCaseProvider, getNetworkStateProvider, provideActionsMapperProvider));
      // The subordination filter must exist before the statistics filter on the next line, which
      // takes it as an input; it is also reused by the items and search mappers in initialize2.
      this.provideMyTeamItemsSubordinationFilterProvider = OnTheJobTrainingDashboardModule_ProvideMyTeamItemsSubordinationFilterFactory.create(onTheJobTrainingDashboardModuleParam);
      this.provideEmployeeStatisticsFilterProvider = OnTheJobTrainingDashboardModule_ProvideEmployeeStatisticsFilterFactory.create(onTheJobTrainingDashboardModuleParam, provideMyTeamItemsSubordinationFilterProvider);
      // Unscoped: each get() builds a calculator around a new statistics filter from the provider
      // above.
      this.statisticsCalculatorProvider = StatisticsCalculator_Factory.create(provideEmployeeStatisticsFilterProvider);
      // Raw cast passes the scoped toggle provider to a module method whose parameter type differs
      // from the toggle's own provider type.
      this.provideVisibleItemSearcherProvider = OnTheJobTrainingDashboardModule_ProvideVisibleItemSearcherFactory.create(onTheJobTrainingDashboardModuleParam, (javax.inject.Provider) globalGroupingFeatureToggleProvider);
      this.provideSupervisorStateMapperProvider = OnTheJobTrainingDashboardModule_ProvideSupervisorStateMapperFactory.create(onTheJobTrainingDashboardModuleParam, getUserProvider);
      // Assigned last in this pass because only initialize2 consumes it, for the status,
      // checklist, period and subordination string mappers.
      this.getApplicationContextProvider = new GetApplicationContextProvider(iOnTheJobTrainingDashboardDependenciesParam);
    }

    /**
     * Second pass: presentation mappers, reducers, the two stores and the adapter factory. It
     * depends on fields set in initialize, so it must run after it.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(
        final OnTheJobTrainingDashboardModule onTheJobTrainingDashboardModuleParam,
        final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependenciesParam) {
      this.itemStatusMapperProvider = ItemStatusMapper_Factory.create(getApplicationContextProvider);
      // Combines the supervisor state mapper, the user provider and the status mapper built just
      // above; all three must be assigned before this line.
      this.dashboardItemCommonMapperProvider = DashboardItemCommonMapper_Factory.create(provideSupervisorStateMapperProvider, getUserProvider, itemStatusMapperProvider);
      this.dashboardItemAddDelegateProvider = DashboardItemAddDelegate_Factory.create(statisticsCalculatorProvider, dashboardItemCommonMapperProvider);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iOnTheJobTrainingDashboardDependenciesParam);
      // The items mapper is the shared input of four reducers below; it must be assigned before
      // departmentTreeReducerProvider, groupReducerProvider, rootFilterReducerProvider and
      // dashboardReducerProvider.
      this.itemsMapperProvider = ItemsMapper_Factory.create(statisticsCalculatorProvider, provideVisibleItemSearcherProvider, provideMyTeamItemsSubordinationFilterProvider, dashboardItemAddDelegateProvider, getEmptyListImageFeatureToggleProvider, TabFilterItemMapper_Factory.create(), getUserProvider);
      // Filter item and tab item mappers come from factory create() calls that take no arguments,
      // so each consumer gets its own stateless factory.
      this.filtersStateMapperProvider = FiltersStateMapper_Factory.create(RootFilterItemMapper_Factory.create(), TabFilterItemMapper_Factory.create());
      this.departmentTreeReducerProvider = DepartmentTreeReducer_Factory.create(itemsMapperProvider, Sorter_Factory.create(), filtersStateMapperProvider, dashboardCacheProvider);
      // Query conditions are built from the add delegate, and the search mapper on the next line
      // needs this provider, so the order here is fixed.
      this.queryConditionsMapperProvider = QueryConditionsMapper_Factory.create(dashboardItemAddDelegateProvider);
      this.searchItemsMapperProvider = SearchItemsMapper_Factory.create(provideVisibleItemSearcherProvider, provideMyTeamItemsSubordinationFilterProvider, queryConditionsMapperProvider);
      // The search reducer is created before the group, root filter and dashboard reducers because
      // all three take it as an input.
      this.searchReducerProvider = SearchReducer_Factory.create(searchItemsMapperProvider, Sorter_Factory.create(), dashboardCacheProvider);
      this.groupReducerProvider = GroupReducer_Factory.create(itemsMapperProvider, Sorter_Factory.create(), SortTypeItemMapper_Factory.create(), searchReducerProvider, dashboardCacheProvider);
      this.sortReducerProvider = SortReducer_Factory.create(Sorter_Factory.create(), SortTypeItemMapper_Factory.create());
      this.rootFilterReducerProvider = RootFilterReducer_Factory.create(itemsMapperProvider, Sorter_Factory.create(), filtersStateMapperProvider, dashboardCacheProvider, RootFilterItemMapper_Factory.create(), searchReducerProvider);
      // The top-level reducer takes the other reducers and mappers; every provider it receives is
      // assigned above, so it has to stay after them.
      this.dashboardReducerProvider = DashboardReducer_Factory.create(itemsMapperProvider, filtersStateMapperProvider, Sorter_Factory.create(), departmentTreeReducerProvider, groupReducerProvider, SortTypeItemMapper_Factory.create(), sortReducerProvider, rootFilterReducerProvider, RootFilterItemMapper_Factory.create(), ChecklistFilterReducer_Factory.create(), searchReducerProvider);
      // Unscoped store: each get() yields a new DashboardStore with its own initial state from the
      // module, but the shared executor and whatever the synchronizer provider returns.
      this.dashboardStoreProvider = DashboardStore_Factory.create(provideStateProvider, dashboardExecutorProvider, dashboardReducerProvider, getDashboardSynchronizerProvider);
      this.provideLearnerStateProvider = OnTheJobTrainingDashboardModule_ProvideLearnerStateFactory.create(onTheJobTrainingDashboardModuleParam);
      // Raw cast of the gateway provider for the learner use case, matching the casts in
      // initialize.
      this.getLearnerSessionsUseCaseProvider = GetLearnerSessionsUseCase_Factory.create((javax.inject.Provider) dashboardGatewayProvider, dashboardDataMapperProvider);
      this.learnerExecutorProvider = LearnerExecutor_Factory.create(getLearnerSessionsUseCaseProvider, getFeatureNavigatorProvider);
      // Scoped updater, created before the learner store that takes it.
      this.learnerSessionListUpdaterProvider = DoubleCheck.provider(LearnerSessionListUpdater_Factory.create());
      // Like the dashboard store, the learner store is rebuilt per get() while sharing the single
      // updater.
      this.learnerSessionsStoreProvider = LearnerSessionsStore_Factory.create(provideLearnerStateProvider, learnerExecutorProvider, LearnerReducer_Factory.create(), learnerSessionListUpdaterProvider);
      this.checklistFilterStringMapperProvider = ChecklistFilterStringMapper_Factory.create(getApplicationContextProvider);
      // Provider form of the period mapper for the adapter; FilterFragment instead uses the direct
      // method defined earlier.
      this.providePeriodFilterStringMapperProvider = OnTheJobTrainingDashboardModule_ProvidePeriodFilterStringMapperFactory.create(onTheJobTrainingDashboardModuleParam, getApplicationContextProvider);
      this.provideSubordinationTypeFilterStringMapperProvider = OnTheJobTrainingDashboardModule_ProvideSubordinationTypeFilterStringMapperFactory.create(onTheJobTrainingDashboardModuleParam, getApplicationContextProvider);
      // The adapter itself is not built here; this factory holds the three string mapper providers
      // and the attentions mapper factory for later assisted construction.
      this.dashboardAdapterProvider = DashboardAdapter_Factory.create(checklistFilterStringMapperProvider, providePeriodFilterStringMapperProvider, provideSubordinationTypeFilterStringMapperProvider, AttentionsTypeMapper_Factory.create());
      // Wraps the adapter factory in the provider that DashboardFragment and SearchFragment
      // injection read from.
      this.iDashboardAdapterFactoryProvider = IDashboardAdapterFactory_Impl.createFactoryProvider(dashboardAdapterProvider);
    }

    /**
     * Returns a new factory over a freshly built map on each call; the stores themselves are
     * created only when the factory asks the map's providers.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Not taken from the graph: a new provider object is constructed on every call.
     */
    @Override
    public DashboardFragmentProvider getDashboardFragmentProvider() {
      return new DashboardFragmentProvider();
    }

    /**
     * Also constructed directly and anew each call, with no injected inputs.
     */
    @Override
    public EmployeeListFragmentProvider getEmployeeListFragmentProvider() {
      return new EmployeeListFragmentProvider();
    }

    /**
     * Resolves the scoped cache and executor, so the use case acts on the same instances the
     * stores and reducers hold; the first call also triggers their construction if nothing else
     * has.
     */
    @Override
    public ClearOnTheJobTrainingDashboardCacheUseCase getClearCacheUseCase() {
      return new ClearOnTheJobTrainingDashboardCacheUseCase(dashboardCacheProvider.get(), dashboardExecutorProvider.get());
    }

    /**
     * Always returns the single updater of this component, the one given to every
     * LearnerSessionsStore.
     */
    @Override
    public LearnerSessionListUpdater getSessionListUpdater() {
      return learnerSessionListUpdaterProvider.get();
    }

    /**
     * The four inject overloads select by fragment type and delegate to the matching private
     * method.
     */
    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    @Override
    public void inject(FilterFragment filterFragment) {
      injectFilterFragment(filterFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(LearnerFragment learnerFragment) {
      injectLearnerFragment(learnerFragment);
    }

    /**
     * Reads the empty-list toggle straight from the dependencies object rather than through its
     * provider field, with the same null check, then sets the adapter factory.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getEmptyListImageFeatureToggle()));
      DashboardFragment_MembersInjector.injectAdapterFactory(instance, iDashboardAdapterFactoryProvider.get());
      return instance;
    }

    /**
     * Sets only the period filter mapper, built anew for this fragment instance.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      FilterFragment_MembersInjector.injectPeriodFilterStringMapper(instance, periodFilterStringMapper());
      return instance;
    }

    /**
     * SearchFragment receives the adapter factory from the same provider as DashboardFragment.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectAdapterFactory(instance, iDashboardAdapterFactoryProvider.get());
      return instance;
    }

    /**
     * Sets a filter item mapper constructed for this fragment from the current application
     * context.
     */
    private LearnerFragment injectLearnerFragment(LearnerFragment instance) {
      LearnerFragment_MembersInjector.injectFilterItemMapper(instance, filterItemMapper());
      return instance;
    }

    /**
     * Adapter from the dependencies object to a Provider: every get() asks the dependencies object
     * again, without caching, and throws a NullPointerException if it returns null.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetCoroutineContextProviderProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        // A null result here fails at the first get() of any consumer, such as the gateway or the
        // dashboard use case.
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Same forwarding pattern for the network state source used by the gateway and the executor.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetNetworkStateProviderProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Forwards to the analytics logger on every get(); the gateway is its only consumer in this
     * graph.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetAnalyticsLoggerProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Supplies the gateway mapper consumed by the data mapper, re-read from the dependencies
     * object each time.
     */
    private static final class GetGatewayMapperProvider implements Provider<IGatewayMapper> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetGatewayMapperProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public IGatewayMapper get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getGatewayMapper());
      }
    }

    /**
     * The user provider is read each call and feeds the data mapper, the executor, the supervisor
     * state mapper, the common item mapper and the items mapper.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetUserProviderProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getUserProvider());
      }
    }

    /**
     * Forwards to the synchronizer used by both the executor and each dashboard store.
     */
    private static final class GetDashboardSynchronizerProvider implements Provider<IDashboardSynchronizer> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetDashboardSynchronizerProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public IDashboardSynchronizer get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getDashboardSynchronizer());
      }
    }

    /**
     * Delegates to getOnTheJobTrainingDashboardNavigator; its result is given to both the
     * dashboard executor and the learner executor.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IDashboardNavigator> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetFeatureNavigatorProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public IDashboardNavigator get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getOnTheJobTrainingDashboardNavigator());
      }
    }

    /**
     * Every Android string mapper in the graph gets its context through this adapter, which
     * re-reads and null-checks it on each get().
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetApplicationContextProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getApplicationContext());
      }
    }

    /**
     * Provider form of the empty-list toggle for the items mapper; DashboardFragment injection
     * reads the same value directly instead.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies;

      GetEmptyListImageFeatureToggleProvider(
          IOnTheJobTrainingDashboardDependencies iOnTheJobTrainingDashboardDependencies) {
        this.iOnTheJobTrainingDashboardDependencies = iOnTheJobTrainingDashboardDependencies;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDashboardDependencies.getEmptyListImageFeatureToggle());
      }
    }
  }
}
