/*
 * Assembles the org chart feature's object graph with Dagger. The Builder collects an
 * OrgChartModule and an IOrgChartDependencies, and IOrgChartComponentImpl turns them into chains
 * of providers for data access, paging, analytics, filter mapping and the chart store. Outside
 * services come in through IOrgChartDependencies and are read at request time by small Provider
 * wrappers. The module supplies the coroutine context, the pager, the JsInjector and the initial
 * ChartState. ChartStore, at the top of the chain, reaches the UI only through the view model
 * factory map. Fragments receive their fields through the inject methods, and only the
 * OrgChartEventBus is held as a single instance per component.
 */
package com.torleno.islearn.feature_org_chart_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.corefeature.pager.Pager;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;
import com.torleno.islearn.feature_org_chart_impl.analytics.AnalyticsSender;
import com.torleno.islearn.feature_org_chart_impl.analytics.AnalyticsSender_Factory;
import com.torleno.islearn.feature_org_chart_impl.analytics.OrgChartEventsFactory;
import com.torleno.islearn.feature_org_chart_impl.analytics.OrgChartEventsFactory_Factory;
import com.torleno.islearn.feature_org_chart_impl.data.EmployeesDataSource;
import com.torleno.islearn.feature_org_chart_impl.data.EmployeesDataSource_Factory;
import com.torleno.islearn.feature_org_chart_impl.data.OrgChartDataMapper;
import com.torleno.islearn.feature_org_chart_impl.data.OrgChartDataMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.data.gateway.OrgChartGateway;
import com.torleno.islearn.feature_org_chart_impl.data.gateway.OrgChartGateway_Factory;
import com.torleno.islearn.feature_org_chart_impl.domain.OrgChartEventBus;
import com.torleno.islearn.feature_org_chart_impl.domain.OrgChartEventBus_Factory;
import com.torleno.islearn.feature_org_chart_impl.navigation.IOrgChartNavigator;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartExecutor;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartExecutor_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartReducer;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartReducer_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartStore;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartStore_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.factory.FilterIdsFactory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.factory.FilterIdsFactory_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.BirthdayFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.BirthdayFilterMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.CoSupervisorFilterMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.DepartmentFilterMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.DepartmentsNodeMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.LeaveStatusFilterMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.RootFilterMapper;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.RootFilterMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.SearchStateMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.SupervisorFilterMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers.UserFieldFilterMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.ChartState;
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemStateMapper;
import com.torleno.islearn.feature_org_chart_impl.ui.chart.DiagramFragment;
import com.torleno.islearn.feature_org_chart_impl.ui.chart.DiagramFragment_MembersInjector;
import com.torleno.islearn.feature_org_chart_impl.ui.chart.EmployeeListFragment;
import com.torleno.islearn.feature_org_chart_impl.ui.employeeList.EmployeeListAdapterFactory;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday.MonthItemMapper;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.birthday.MonthItemMapper_Factory;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.DepartmentFilterFragment;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.DepartmentFilterFragment_MembersInjector;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.department.mapper.DepartmentItemMapper;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.RootFilterFragment;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.RootFilterFragment_MembersInjector;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter.RootFilterAdapterFactory;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.UserFieldFilterFragment;
import com.torleno.islearn.feature_org_chart_impl.ui.filters.userField.UserFieldFilterFragment_MembersInjector;
import com.torleno.islearn.feature_public_profile_api.domain.FilterIds;
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee;
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Serves only as a holder for the builder; the private constructor keeps it from being
 * instantiated.
 */
public final class DaggerIOrgChartComponent {
  private DaggerIOrgChartComponent() {
  }

  /**
   * Each call returns a fresh Builder, so components built from separate builders share no
   * providers and no event bus.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional: stays null until build() substitutes a default instance.
     */
    private OrgChartModule orgChartModule;

    /**
     * Required: build() throws if this was never set.
     */
    private IOrgChartDependencies iOrgChartDependencies;

    private Builder() {
    }

    /**
     * Null is refused here with a NullPointerException, so a null argument fails at once instead
     * of being quietly replaced by the default in build().
     */
    public Builder orgChartModule(OrgChartModule orgChartModule) {
      this.orgChartModule = Preconditions.checkNotNull(orgChartModule);
      return this;
    }

    /**
     * Rejects null immediately, just as the module setter does; leaving this unset is only
     * reported later, by build().
     */
    public Builder iOrgChartDependencies(IOrgChartDependencies iOrgChartDependencies) {
      this.iOrgChartDependencies = Preconditions.checkNotNull(iOrgChartDependencies);
      return this;
    }

    /**
     * Fills in the module, checks the dependencies and then constructs, so every call yields a
     * new, independent component.
     */
    public IOrgChartComponent build() {
      // A missing module is replaced with a default instance, unlike missing dependencies, which
      // are an error.
      if (orgChartModule == null) {
        this.orgChartModule = new OrgChartModule();
      }
      // Throws IllegalStateException naming IOrgChartDependencies if the setter was never called.
      Preconditions.checkBuilderRequirement(iOrgChartDependencies, IOrgChartDependencies.class);
      return new IOrgChartComponentImpl(orgChartModule, iOrgChartDependencies);
    }
  }

  private static final class IOrgChartComponentImpl implements IOrgChartComponent {
    /**
     * Kept for the methods that read dependencies directly, such as jsInjector and the fragment
     * injectors, outside the Provider wrappers.
     */
    private final IOrgChartDependencies iOrgChartDependencies;

    private final OrgChartModule orgChartModule;

    private final IOrgChartComponentImpl iOrgChartComponentImpl = this;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<CoroutineContextProvider> provideCoroutineContentProvider;

    private Provider<IUserLeaveStatusMapper> getUserLeaveStatusMapperProvider;

    private Provider<OrgChartDataMapper> orgChartDataMapperProvider;

    private Provider<OrgChartGateway> orgChartGatewayProvider;

    private Provider<EmployeesDataSource> employeesDataSourceProvider;

    /**
     * Per OrgChartModule_ProvideEmployeesPagerFactory, each get() asks the module for a pager
     * built over an EmployeesDataSource freshly obtained from its provider.
     */
    private Provider<Pager> provideEmployeesPagerProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so it is the only provider here that returns the same
     * object to every caller; ChartStore and getEventBus() therefore see one bus.
     */
    private Provider<OrgChartEventBus> orgChartEventBusProvider;

    private Provider<IOrgChartNavigator> getFeatureNavigatorProvider;

    private Provider<ChartExecutor> chartExecutorProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<RootFilterMapper> rootFilterMapperProvider;

    private Provider<MonthItemMapper> monthItemMapperProvider;

    private Provider<BirthdayFilterMapper> birthdayFilterMapperProvider;

    private Provider<ChartReducer> chartReducerProvider;

    private Provider<ChartState> provideChartStateProvider;

    /**
     * Top of the chain; outside this class it is reached only through the view model map.
     */
    private Provider<ChartStore> chartStoreProvider;

    private Provider<IUserLeaveStatusUiMapper> getUserLeaveStatusUiMapperProvider;

    private Provider<IAnalyticsEventsLogger> getAnalyticsEventsLoggerProvider;

    /**
     * The fields are assigned before initialize runs, and initialize sets every provider field, so
     * no other method may be called on a partly built instance.
     */
    private IOrgChartComponentImpl(OrgChartModule orgChartModuleParam,
        IOrgChartDependencies iOrgChartDependenciesParam) {
      this.iOrgChartDependencies = iOrgChartDependenciesParam;
      this.orgChartModule = orgChartModuleParam;
      initialize(orgChartModuleParam, iOrgChartDependenciesParam);

    }

    /**
     * Holds one entry, ChartStore to its provider. The raw cast is needed because a Provider of
     * ChartStore is not a Provider of ViewModel under Java generics. singletonMap returns an
     * immutable map.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(ChartStore.class, (javax.inject.Provider) chartStoreProvider);
    }

    private JsInjector jsInjector() {
      // A new JsInjector is built on every call. Its coroutine context comes from a direct call to
      // the module method rather than from provideCoroutineContentProvider. A null HTTP client or
      // analytics logger from the dependencies throws a NullPointerException.
      return OrgChartModule_ProvideJsInjectorFactory.provideJsInjector(orgChartModule, Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getHttpClient()), OrgChartModule_ProvideCoroutineContentProviderFactory.provideCoroutineContentProvider(orgChartModule), Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getAnalyticsLogger()));
    }

    private RootFilterAdapterFactory rootFilterAdapterFactory() {
      // A new adapter factory is built per call. It reads the same user field string mapper that
      // the UserFieldFilterFragment injector reads.
      return new RootFilterAdapterFactory(Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getUserFieldStringMapper()));
    }

    /**
     * Each create call stores the providers it is handed, so a field must be assigned before any
     * line that passes it. If the data mapper assignment were moved below the gateway assignment,
     * OrgChartGateway_Factory would capture null.
     */
    private void initialize(final OrgChartModule orgChartModuleParam,
        final IOrgChartDependencies iOrgChartDependenciesParam) {
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iOrgChartDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iOrgChartDependenciesParam);
      this.provideCoroutineContentProvider = OrgChartModule_ProvideCoroutineContentProviderFactory.create(orgChartModuleParam);
      this.getUserLeaveStatusMapperProvider = new GetUserLeaveStatusMapperProvider(iOrgChartDependenciesParam);
      // One data mapper provider feeds both the gateway and the data source.
      this.orgChartDataMapperProvider = OrgChartDataMapper_Factory.create(getUserLeaveStatusMapperProvider);
      this.orgChartGatewayProvider = OrgChartGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider, provideCoroutineContentProvider, orgChartDataMapperProvider);
      // The raw cast erases the generic type, so the gateway provider can be passed where the
      // parameter declares a Provider of another type.
      this.employeesDataSourceProvider = EmployeesDataSource_Factory.create((javax.inject.Provider) orgChartGatewayProvider, orgChartDataMapperProvider);
      // Has to follow the data source assignment, because the pager factory holds that provider.
      this.provideEmployeesPagerProvider = OrgChartModule_ProvideEmployeesPagerFactory.create(orgChartModuleParam, employeesDataSourceProvider, provideCoroutineContentProvider);
      this.getAnalyticsEventsLoggerProvider = new GetAnalyticsEventsLoggerProvider(iOrgChartDependenciesParam);
      // The events factory provider is created inline and kept in no field, as only
      // AnalyticsSender uses it.
      this.analyticsSenderProvider = AnalyticsSender_Factory.create(getAnalyticsEventsLoggerProvider, OrgChartEventsFactory_Factory.create());
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iOrgChartDependenciesParam);
      // DoubleCheck creates the bus on the first get() and returns it on every later call, locking
      // so that concurrent first calls still get one instance.
      this.orgChartEventBusProvider = DoubleCheck.provider(OrgChartEventBus_Factory.create());
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iOrgChartDependenciesParam);
      // The pager provider fills two parameters and the gateway provider three. Neither caches, so
      // this wiring does not force those parameters to share one instance. The event bus given
      // here is the same one ChartStore receives.
      this.chartExecutorProvider = ChartExecutor_Factory.create(provideEmployeesPagerProvider, provideEmployeesPagerProvider, (javax.inject.Provider) orgChartGatewayProvider, (javax.inject.Provider) orgChartGatewayProvider, DepartmentsNodeMapper_Factory.create(), (javax.inject.Provider) orgChartGatewayProvider, FilterIdsFactory_Factory.create(), analyticsSenderProvider, getEmptyListImageFeatureToggleProvider, orgChartEventBusProvider, getFeatureNavigatorProvider);
      // Also passed to the month item mapper, so both mappers read the context from the
      // dependencies each time they are built.
      this.getApplicationContextProvider = new GetApplicationContextProvider(iOrgChartDependenciesParam);
      this.getUserLeaveStatusUiMapperProvider = new GetUserLeaveStatusUiMapperProvider(iOrgChartDependenciesParam);
      this.rootFilterMapperProvider = RootFilterMapper_Factory.create(getApplicationContextProvider, getUserLeaveStatusUiMapperProvider);
      this.monthItemMapperProvider = MonthItemMapper_Factory.create(getApplicationContextProvider);
      this.birthdayFilterMapperProvider = BirthdayFilterMapper_Factory.create(monthItemMapperProvider);
      // Mappers that take no dependencies are supplied through factories created inline instead of
      // fields.
      this.chartReducerProvider = ChartReducer_Factory.create(rootFilterMapperProvider, DepartmentFilterMapper_Factory.create(), SupervisorFilterMapper_Factory.create(), CoSupervisorFilterMapper_Factory.create(), birthdayFilterMapperProvider, UserFieldFilterMapper_Factory.create(), SearchStateMapper_Factory.create(), LeaveStatusFilterMapper_Factory.create());
      this.provideChartStateProvider = OrgChartModule_ProvideChartStateFactory.create(orgChartModuleParam);
      // Comes last because it consumes the executor, reducer, state and bus providers assigned
      // above.
      this.chartStoreProvider = ChartStore_Factory.create(chartExecutorProvider, chartReducerProvider, provideChartStateProvider, orgChartEventBusProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new MultiViewModelFactory is created per call, but every one wraps the same
      // chartStoreProvider.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public OrgChartEventsFactory getEventsFactory() {
      // Each call returns a new instance, separate from the one AnalyticsSender receives through
      // OrgChartEventsFactory_Factory.
      return new OrgChartEventsFactory();
    }

    @Override
    public OrgChartEventBus getEventBus() {
      // Always returns the single bus this component shares with ChartStore.
      return orgChartEventBusProvider.get();
    }

    @Override
    public EmployeeListAdapterFactory getEmployeeListAdapterFactory() {
      // The context is read from the dependencies at call time; a null result throws a
      // NullPointerException.
      return new EmployeeListAdapterFactory(Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getApplicationContext()));
    }

    @Override
    public FilterIdsFactory getFilterIdsFactory() {
      // Each call returns a new instance, as does the factory handed to ChartExecutor.
      return new FilterIdsFactory();
    }

    @Override
    public void inject(DiagramFragment diagramFragment) {
      // Delegates to the private injector; its return value is discarded, because the fragment is
      // changed in place.
      injectDiagramFragment(diagramFragment);
    }

    @Override
    public void inject(DepartmentFilterFragment departmentFilterFragment) {
      injectDepartmentFilterFragment(departmentFilterFragment);
    }

    /**
     * Sets no fields, so the fragment keeps whatever values it already holds.
     */
    @Override
    public void inject(EmployeeListFragment employeeListFragment) {
    }

    @Override
    public void inject(RootFilterFragment rootFilterFragment) {
      injectRootFilterFragment(rootFilterFragment);
    }

    @Override
    public void inject(UserFieldFilterFragment userFieldFilterFragment) {
      injectUserFieldFilterFragment(userFieldFilterFragment);
    }

    private DiagramFragment injectDiagramFragment(DiagramFragment instance) {
      // Sets the fields in this order. Each call builds a new JsInjector, and each dependency read
      // throws if the dependencies return null.
      DiagramFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getWebviewInitializer()));
      DiagramFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      DiagramFragment_MembersInjector.injectPublicProfileFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getPublicProfileFragmentProvider()));
      return instance;
    }

    private DepartmentFilterFragment injectDepartmentFilterFragment(DepartmentFilterFragment instance) {
      // Each injection gets its own new mapper.
      DepartmentFilterFragment_MembersInjector.injectMItemMapper(instance, new DepartmentItemMapper());
      return instance;
    }

    private RootFilterFragment injectRootFilterFragment(RootFilterFragment instance) {
      // A new state mapper and a new adapter factory are created for each fragment injected.
      RootFilterFragment_MembersInjector.injectItemsMapper(instance, new RootFilterItemStateMapper());
      RootFilterFragment_MembersInjector.injectRootFilterAdapterFactory(instance, rootFilterAdapterFactory());
      return instance;
    }

    private UserFieldFilterFragment injectUserFieldFilterFragment(UserFieldFilterFragment instance) {
      // Reads the mapper from the dependencies at injection time, with the same null check as the
      // other reads.
      UserFieldFilterFragment_MembersInjector.injectUserFieldStringMapper(instance, Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getUserFieldStringMapper()));
      return instance;
    }

    /**
     * Reads the dependency on every get() and keeps no copy, so a dependencies object that returns
     * different values over time is followed. A null result throws a NullPointerException.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetNetworkStateProviderProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetAnalyticsLoggerProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        // Also read directly, rather than through this wrapper, by jsInjector.
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetUserLeaveStatusMapperProvider implements Provider<IUserLeaveStatusMapper> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetUserLeaveStatusMapperProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public IUserLeaveStatusMapper get() {
        // Read fresh each time; OrgChartDataMapper_Factory consumes it.
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getUserLeaveStatusMapper());
      }
    }

    private static final class GetAnalyticsEventsLoggerProvider implements Provider<IAnalyticsEventsLogger> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetAnalyticsEventsLoggerProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public IAnalyticsEventsLogger get() {
        // Reaches AnalyticsSender through its factory.
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getAnalyticsEventsLogger());
      }
    }

    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetEmptyListImageFeatureToggleProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        // Feeds ChartExecutor only.
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getEmptyListImageFeatureToggle());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<IOrgChartNavigator> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetFeatureNavigatorProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public IOrgChartNavigator get() {
        // Calls getFeatureNavigator_7 as declared on the dependencies interface.
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getFeatureNavigator_7());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetApplicationContextProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public Context get() {
        // Serves both the root filter mapper and the month item mapper.
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getApplicationContext());
      }
    }

    private static final class GetUserLeaveStatusUiMapperProvider implements Provider<IUserLeaveStatusUiMapper> {
      private final IOrgChartDependencies iOrgChartDependencies;

      GetUserLeaveStatusUiMapperProvider(IOrgChartDependencies iOrgChartDependencies) {
        this.iOrgChartDependencies = iOrgChartDependencies;
      }

      @Override
      public IUserLeaveStatusUiMapper get() {
        // Feeds only the root filter mapper.
        return Preconditions.checkNotNullFromComponent(iOrgChartDependencies.getUserLeaveStatusUiMapper());
      }
    }
  }
}
