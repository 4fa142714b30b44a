/*
 * Builds the public profile feature's object graph with Dagger. A builder takes a required
 * dependencies object from the host and an optional module. The component then chains providers
 * that turn those host services into gateways, mappers, a store and three view models. Callers
 * reach it through member injection of two fragment types, a view-model factory keyed by class,
 * and direct getters for a fragment provider and two mappers. Host-supplied objects are fetched
 * again from the dependencies object on each get(), and only the department tree storage and the
 * profile cache are held once per component. The constructor must run initialize before
 * initialize2, because the second half reads providers that the first half sets.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper;
import com.torleno.islearn.feature_org_chart_api.IOrgChartEventBus;
import com.torleno.islearn.feature_org_chart_impl.presentation.employee.EmployeeAvatarViewModel;
import com.torleno.islearn.feature_org_chart_impl.presentation.employee.EmployeeAvatarViewModel_Factory;
import com.torleno.islearn.feature_public_profile_api.presentation.IFilterIdsFactory;
import com.torleno.islearn.feature_public_profile_impl.data.DepartmentGateway;
import com.torleno.islearn.feature_public_profile_impl.data.DepartmentGateway_Factory;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeeGateway;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeeGateway_Factory;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeeListGateway;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeeListGateway_Factory;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeeRepository;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeeRepository_Factory;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeesDataSource;
import com.torleno.islearn.feature_public_profile_impl.data.EmployeesDataSource_Factory;
import com.torleno.islearn.feature_public_profile_impl.data.OrgChartDataMapper;
import com.torleno.islearn.feature_public_profile_impl.data.OrgChartDataMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.data.publicProfile.PublicProfileDataMapper;
import com.torleno.islearn.feature_public_profile_impl.data.publicProfile.PublicProfileDataMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.data.publicProfile.PublicProfileGateway;
import com.torleno.islearn.feature_public_profile_impl.data.publicProfile.PublicProfileGateway_Factory;
import com.torleno.islearn.feature_public_profile_impl.domain.DepartmentTreeStorage;
import com.torleno.islearn.feature_public_profile_impl.domain.DepartmentTreeStorage_Factory;
import com.torleno.islearn.feature_public_profile_impl.domain.GetChildDepartmentIdsUseCase;
import com.torleno.islearn.feature_public_profile_impl.domain.GetChildDepartmentIdsUseCase_Factory;
import com.torleno.islearn.feature_public_profile_impl.domain.PublicProfileCache;
import com.torleno.islearn.feature_public_profile_impl.domain.PublicProfileCache_Factory;
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator;
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentState;
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentViewModel;
import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentViewModel_Factory;
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState;
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeViewModel;
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeViewModel_Factory;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileExecutor;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileExecutor_Factory;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileReducer;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileReducer_Factory;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileStore;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileStore_Factory;
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState;
import com.torleno.islearn.feature_public_profile_impl.ui.department.DepartmentFragment;
import com.torleno.islearn.feature_public_profile_impl.ui.department.DepartmentFragment_MembersInjector;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.AccountItemMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeAvatarFragment;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeAvatarFragment_MembersInjector;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiStateMapper;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiStateMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.OrgChartItemsMapper;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.OrgChartItemsMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.PublicProfileItemsMapper;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.PublicProfileItemsMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.UserFieldIconProvider_Factory;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.UserLeaveStatusUiMapper;
import com.torleno.islearn.feature_public_profile_impl.ui.employee.UserLeaveStatusUiMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.ui.filters.common.UserFieldStringMapper;
import com.torleno.islearn.feature_public_profile_impl.ui.filters.common.UserFieldStringMapper_Factory;
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragmentProvider;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

/**
 * Holds only the static entry point to the builder. The private constructor below keeps it from
 * being instantiated.
 */
public final class DaggerIPublicProfileComponent {
  private DaggerIPublicProfileComponent() {
  }

  /**
   * Each call returns a new, empty builder, so settings made on one builder never leak into
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs of a component. The dependencies object is mandatory and the module is
   * optional.
   */
  public static final class Builder {
    /**
     * Stays null until the setter is called. build() then substitutes a default instance.
     */
    private PublicProfileModule publicProfileModule;

    /**
     * Must be set before build(). It is the only source of host services such as the navigator,
     * user provider and application context.
     */
    private IPublicProfileDependencies iPublicProfileDependencies;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException right away rather than selecting the default
     * module. To get the default, simply skip this call.
     */
    public Builder publicProfileModule(PublicProfileModule publicProfileModule) {
      this.publicProfileModule = Preconditions.checkNotNull(publicProfileModule);
      return this;
    }

    /**
     * Rejects null with NullPointerException. Calling it twice keeps the last value.
     */
    public Builder iPublicProfileDependencies(
        IPublicProfileDependencies iPublicProfileDependencies) {
      this.iPublicProfileDependencies = Preconditions.checkNotNull(iPublicProfileDependencies);
      return this;
    }

    /**
     * A builder can be built more than once. Each component gets its own memoized storage and
     * cache, but components from the same builder share the module instance stored in the field.
     */
    public IPublicProfileComponent build() {
      // Storing the default in the field means a later build() from this builder reuses the same
      // module object.
      if (publicProfileModule == null) {
        this.publicProfileModule = new PublicProfileModule();
      }
      // Throws IllegalStateException if iPublicProfileDependencies(...) was never called, so a
      // component can never exist without its host services.
      Preconditions.checkBuilderRequirement(iPublicProfileDependencies, IPublicProfileDependencies.class);
      return new IPublicProfileComponentImpl(publicProfileModule, iPublicProfileDependencies);
    }
  }

  /**
   * Holds one provider per binding. Most providers build a new object on every get(); the two
   * wrapped in DoubleCheck are the exception.
   */
  private static final class IPublicProfileComponentImpl implements IPublicProfileComponent {
    private final IPublicProfileComponentImpl iPublicProfileComponentImpl = this;

    /**
     * All provider fields are assigned once, in the constructor, and are not reassigned
     * afterwards. They are not final only because assignment happens in the helper methods.
     */
    private Provider<PublicProfileState> provideStateProvider;

    private Provider<IPublicProfileNavigator> getFeatureNavigatorProvider;

    private Provider<IOrgChartEventBus> getOrgChartEventBusProvider;

    private Provider<PublicProfileExecutor> publicProfileExecutorProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<PublicProfileReducer> publicProfileReducerProvider;

    private Provider<PublicProfileStore> publicProfileStoreProvider;

    private Provider<IOpenComplaintCreationUseCase> getOpenComplaintCreationUseCaseProvider;

    private Provider<EmployeeAvatarViewModel> employeeAvatarViewModelProvider;

    private Provider<DepartmentState> provideDepartmentStateProvider;

    private Provider<IFilterIdsFactory> getFilterIdsFactoryProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IUserLeaveStatusMapper> getUserLeaveStatusMapperProvider;

    private Provider<OrgChartDataMapper> orgChartDataMapperProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<EmployeesDataSource> employeesDataSourceProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<EmployeesPagerFactory> provideEmployeesPagerFactoryProvider;

    private Provider<DepartmentGateway> departmentGatewayProvider;

    /**
     * Memoized. Every GetChildDepartmentIdsUseCase built by this component sees the same storage
     * instance.
     */
    private Provider<DepartmentTreeStorage> departmentTreeStorageProvider;

    private Provider<GetChildDepartmentIdsUseCase> getChildDepartmentIdsUseCaseProvider;

    /**
     * Memoized and shared by DepartmentViewModel and EmployeeViewModel. This is the one object the
     * two screens' view models have in common within a component.
     */
    private Provider<PublicProfileCache> publicProfileCacheProvider;

    private Provider<DepartmentViewModel> departmentViewModelProvider;

    private Provider<EmployeeState> provideEmployeeStateProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<EmployeeGateway> employeeGatewayProvider;

    private Provider<IAwardImageUrlMapper> getAwardImageUrlMapperProvider;

    private Provider<PublicProfileDataMapper> publicProfileDataMapperProvider;

    private Provider<PublicProfileGateway> publicProfileGatewayProvider;

    private Provider<EmployeeRepository> employeeRepositoryProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<IUserFieldFormatter> getUserFieldFormatterProvider;

    private Provider<PublicProfileItemsMapper> publicProfileItemsMapperProvider;

    private Provider<OrgChartItemsMapper> orgChartItemsMapperProvider;

    private Provider<UserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider;

    private Provider<EmployeeUiStateMapper> employeeUiStateMapperProvider;

    private Provider<EmployeeViewModel> employeeViewModelProvider;

    /**
     * Declared last but assigned in initialize, before employeesDataSourceProvider reads it.
     * Declaration order has no effect here.
     */
    private Provider<EmployeeListGateway> employeeListGatewayProvider;

    /**
     * Kept for the methods that read host services directly instead of through a provider field,
     * such as fragment injection and getUserLeaveStatusUiMapper.
     */
    private final IPublicProfileDependencies iPublicProfileDependencies;

    private IPublicProfileComponentImpl(PublicProfileModule publicProfileModule,
        IPublicProfileDependencies iPublicProfileDependencies) {
      this.iPublicProfileDependencies = iPublicProfileDependencies;
      // Must run first. initialize2 passes orgChartDataMapperProvider, getUserProvider,
      // getFeatureNavigatorProvider, publicProfileCacheProvider and other fields set here into new
      // factories.
      initialize(publicProfileModule, iPublicProfileDependencies);
      // Swapping this call with the one above would hand null providers to EmployeeGateway,
      // EmployeeRepository and EmployeeViewModel factories.
      initialize2(publicProfileModule, iPublicProfileDependencies);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PublicProfileModule publicProfileModule,
        final IPublicProfileDependencies iPublicProfileDependencies) {
      // Module-backed providers keep a reference to the module instance passed in. The state
      // therefore comes from whichever module the builder supplied, and it is not memoized here.
      this.provideStateProvider = PublicProfileModule_ProvideStateFactory.create(publicProfileModule);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iPublicProfileDependencies);
      this.getOrgChartEventBusProvider = new GetOrgChartEventBusProvider(iPublicProfileDependencies);
      // The executor receives the navigator and event bus providers, not the objects. Each
      // executor built later reads them from the host again.
      this.publicProfileExecutorProvider = PublicProfileExecutor_Factory.create(getFeatureNavigatorProvider, getOrgChartEventBusProvider);
      this.getUserProvider = new GetUserProviderProvider(iPublicProfileDependencies);
      this.publicProfileReducerProvider = PublicProfileReducer_Factory.create(getUserProvider);
      // The store combines state, executor and reducer. It also receives the same event bus
      // provider as the executor, so both talk to whatever bus the host returns.
      this.publicProfileStoreProvider = PublicProfileStore_Factory.create(provideStateProvider, publicProfileExecutorProvider, publicProfileReducerProvider, getOrgChartEventBusProvider);
      this.getOpenComplaintCreationUseCaseProvider = new GetOpenComplaintCreationUseCaseProvider(iPublicProfileDependencies);
      this.employeeAvatarViewModelProvider = EmployeeAvatarViewModel_Factory.create(getOpenComplaintCreationUseCaseProvider, getFeatureNavigatorProvider);
      this.provideDepartmentStateProvider = PublicProfileModule_ProvideDepartmentStateFactory.create(publicProfileModule);
      this.getFilterIdsFactoryProvider = new GetFilterIdsFactoryProvider(iPublicProfileDependencies);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iPublicProfileDependencies);
      this.getUserLeaveStatusMapperProvider = new GetUserLeaveStatusMapperProvider(iPublicProfileDependencies);
      this.orgChartDataMapperProvider = OrgChartDataMapper_Factory.create(getUserLeaveStatusMapperProvider);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iPublicProfileDependencies);
      // Must precede the next line. create() stores the provider reference passed to it, so
      // reading the field while still null would leave the data source without a gateway.
      this.employeeListGatewayProvider = EmployeeListGateway_Factory.create(getNetworkStateProvider, orgChartDataMapperProvider, getAnalyticsLoggerProvider);
      // The raw javax.inject.Provider cast drops the generic type so the factory accepts this
      // provider. The same pattern appears wherever such a cast is used in this class.
      this.employeesDataSourceProvider = EmployeesDataSource_Factory.create((javax.inject.Provider) employeeListGatewayProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iPublicProfileDependencies);
      // The pager factory is built from the module, using the employees data source and coroutine
      // context providers set just above.
      this.provideEmployeesPagerFactoryProvider = PublicProfileModule_ProvideEmployeesPagerFactoryFactory.create(publicProfileModule, employeesDataSourceProvider, getCoroutineContextProvider);
      // Unscoped, so DepartmentViewModel and GetChildDepartmentIdsUseCase each receive their own
      // DepartmentGateway instance when built.
      this.departmentGatewayProvider = DepartmentGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider, orgChartDataMapperProvider, getCoroutineContextProvider);
      // DoubleCheck memoizes lazily: the first get() creates the storage under a lock, and later
      // calls return that same object.
      this.departmentTreeStorageProvider = DoubleCheck.provider(DepartmentTreeStorage_Factory.create());
      this.getChildDepartmentIdsUseCaseProvider = GetChildDepartmentIdsUseCase_Factory.create((javax.inject.Provider) departmentGatewayProvider, departmentTreeStorageProvider);
      // Same memoization as the tree storage. Without DoubleCheck, department and employee view
      // models would each see a separate cache.
      this.publicProfileCacheProvider = DoubleCheck.provider(PublicProfileCache_Factory.create());
      // Takes nine providers. Its two memoized inputs, the child-ids use case's storage and the
      // cache, are the only ones shared with other objects from this component.
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(provideDepartmentStateProvider, getFilterIdsFactoryProvider, provideEmployeesPagerFactoryProvider, (javax.inject.Provider) departmentGatewayProvider, getUserProvider, getFeatureNavigatorProvider, getOrgChartEventBusProvider, getChildDepartmentIdsUseCaseProvider, publicProfileCacheProvider);
      // Set here in the first half because initialize2 reads it when wiring EmployeeViewModel.
      this.provideEmployeeStateProvider = PublicProfileModule_ProvideEmployeeStateFactory.create(publicProfileModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final PublicProfileModule publicProfileModule,
        final IPublicProfileDependencies iPublicProfileDependencies) {
      // The request wrapper is shared as a provider by the employee gateway and the public profile
      // gateway below.
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iPublicProfileDependencies);
      this.employeeGatewayProvider = EmployeeGateway_Factory.create(orgChartDataMapperProvider, getRequestWrapperProvider);
      this.getAwardImageUrlMapperProvider = new GetAwardImageUrlMapperProvider(iPublicProfileDependencies);
      // The host's leave status mapper is already wrapped in getUserLeaveStatusMapperProvider,
      // which the org chart data mapper in initialize also uses.
      this.publicProfileDataMapperProvider = PublicProfileDataMapper_Factory.create(getUserLeaveStatusMapperProvider, getAwardImageUrlMapperProvider);
      this.publicProfileGatewayProvider = PublicProfileGateway_Factory.create(publicProfileDataMapperProvider, getRequestWrapperProvider);
      // The repository sits on both gateways plus the user provider, so each EmployeeViewModel
      // gets a fresh repository and fresh gateways.
      this.employeeRepositoryProvider = EmployeeRepository_Factory.create((javax.inject.Provider) employeeGatewayProvider, (javax.inject.Provider) publicProfileGatewayProvider, getUserProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iPublicProfileDependencies);
      this.getUserFieldFormatterProvider = new GetUserFieldFormatterProvider(iPublicProfileDependencies);
      // UserFieldStringMapper_Factory, UserFieldIconProvider_Factory and AccountItemMapper_Factory
      // take no inputs here. Each create() call yields its own factory object for this mapper.
      this.publicProfileItemsMapperProvider = PublicProfileItemsMapper_Factory.create(getUserFieldFormatterProvider, UserFieldStringMapper_Factory.create(), UserFieldIconProvider_Factory.create(), getUserProvider, AccountItemMapper_Factory.create(), getApplicationContextProvider);
      // Takes the same six inputs as the items mapper above, through separate create() calls.
      this.orgChartItemsMapperProvider = OrgChartItemsMapper_Factory.create(getUserFieldFormatterProvider, UserFieldStringMapper_Factory.create(), UserFieldIconProvider_Factory.create(), getUserProvider, AccountItemMapper_Factory.create(), getApplicationContextProvider);
      // This provider feeds only EmployeeUiStateMapper. The public getter
      // getUserLeaveStatusUiMapper builds its instance separately.
      this.userLeaveStatusUiMapperProvider = UserLeaveStatusUiMapper_Factory.create(getApplicationContextProvider);
      // Combines both item mappers and the leave status mapper with the context, formatter and
      // user provider.
      this.employeeUiStateMapperProvider = EmployeeUiStateMapper_Factory.create(getApplicationContextProvider, getUserFieldFormatterProvider, publicProfileItemsMapperProvider, orgChartItemsMapperProvider, getUserProvider, userLeaveStatusUiMapperProvider);
      // Receives publicProfileCacheProvider, the same memoized provider given to
      // DepartmentViewModel, so both see one cache per component.
      this.employeeViewModelProvider = EmployeeViewModel_Factory.create(provideEmployeeStateProvider, (javax.inject.Provider) employeeRepositoryProvider, getFeatureNavigatorProvider, getOpenComplaintCreationUseCaseProvider, getUserProvider, employeeUiStateMapperProvider, publicProfileCacheProvider);
    }

    /**
     * Delegates to the private helper, which sets the fragment's injected members in place.
     */
    @Override
    public void inject(DepartmentFragment fragment) {
      injectDepartmentFragment(fragment);
    }

    /**
     * Same pattern as the department overload.
     */
    @Override
    public void inject(EmployeeAvatarFragment fragment) {
      injectEmployeeAvatarFragment(fragment);
    }

    /**
     * Reads the adapter factory straight from the host, since no provider field holds it.
     * checkNotNullFromComponent throws NullPointerException if the host returns null.
     */
    private DepartmentFragment injectDepartmentFragment(DepartmentFragment instance) {
      DepartmentFragment_MembersInjector.injectEmployeeListAdapterFactory(instance, Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getEmployeeListAdapterFactory()));
      return instance;
    }

    /**
     * Uses the same getPublicProfileNavigator() source as GetFeatureNavigatorProvider, but reads it
     * directly once per injection.
     */
    private EmployeeAvatarFragment injectEmployeeAvatarFragment(EmployeeAvatarFragment instance) {
      EmployeeAvatarFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getPublicProfileNavigator()));
      return instance;
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // Each call wraps a newly built map in a new factory. The view models themselves are created
      // only when the factory asks the matching provider.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public PublicProfileFragmentProvider getFragmentProvider() {
      // Has no inputs and returns a new instance on every call.
      return new PublicProfileFragmentProvider();
    }

    @Override
    public UserFieldStringMapper getUserFieldStringMapper() {
      // Built directly with no dependencies. Each call returns a separate instance from those the
      // items mappers receive.
      return new UserFieldStringMapper();
    }

    @Override
    public UserLeaveStatusUiMapper getUserLeaveStatusUiMapper() {
      // Bypasses userLeaveStatusUiMapperProvider and reads the application context directly. It
      // still fails with NullPointerException if the host returns null.
      return new UserLeaveStatusUiMapper(Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getApplicationContext()));
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Presized for exactly four entries, one per view model class. The raw casts let providers
      // of concrete types be stored as providers of ViewModel.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(4).put(PublicProfileStore.class, (javax.inject.Provider) publicProfileStoreProvider).put(EmployeeAvatarViewModel.class, (javax.inject.Provider) employeeAvatarViewModelProvider).put(DepartmentViewModel.class, (javax.inject.Provider) departmentViewModelProvider).put(EmployeeViewModel.class, (javax.inject.Provider) employeeViewModelProvider).build();
    }

    /**
     * Reads getPublicProfileNavigator() on each get(). This navigator reaches the profile executor,
     * the avatar, department and employee ViewModels and the avatar fragment.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IPublicProfileNavigator> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetFeatureNavigatorProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IPublicProfileNavigator get() {
        // checkNotNullFromComponent turns a null from the host into a NullPointerException at the
        // moment of use, not at component creation.
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getPublicProfileNavigator());
      }
    }

    /**
     * Reads the host's event bus on each get(). It is used by the executor, the store and
     * DepartmentViewModel.
     */
    private static final class GetOrgChartEventBusProvider implements Provider<IOrgChartEventBus> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetOrgChartEventBusProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IOrgChartEventBus get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getOrgChartEventBus());
      }
    }

    /**
     * Reads the host's user provider on each get(). It is used by the reducer,
     * DepartmentViewModel, EmployeeRepository, both item mappers, EmployeeUiStateMapper and
     * EmployeeViewModel.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetUserProviderProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getUserProvider());
      }
    }

    /**
     * Feeds EmployeeAvatarViewModel and EmployeeViewModel. Each view model creation reads the use
     * case from the host again.
     */
    private static final class GetOpenComplaintCreationUseCaseProvider implements Provider<IOpenComplaintCreationUseCase> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetOpenComplaintCreationUseCaseProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IOpenComplaintCreationUseCase get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getOpenComplaintCreationUseCase());
      }
    }

    /**
     * Used only by DepartmentViewModel.
     */
    private static final class GetFilterIdsFactoryProvider implements Provider<IFilterIdsFactory> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetFilterIdsFactoryProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IFilterIdsFactory get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getFilterIdsFactory());
      }
    }

    /**
     * Shared by EmployeeListGateway and DepartmentGateway. A null from the host fails only when
     * one of those is first built.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetNetworkStateProviderProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Feeds OrgChartDataMapper and PublicProfileDataMapper, so both data paths map leave status
     * with the host's mapper.
     */
    private static final class GetUserLeaveStatusMapperProvider implements Provider<IUserLeaveStatusMapper> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetUserLeaveStatusMapperProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IUserLeaveStatusMapper get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getUserLeaveStatusMapper());
      }
    }

    /**
     * Given to EmployeeListGateway and DepartmentGateway.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetAnalyticsLoggerProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Read by the employees pager factory and DepartmentGateway.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetCoroutineContextProviderProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Used by EmployeeGateway and PublicProfileGateway for their requests.
     */
    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetRequestWrapperProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public RequestWrapper get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getRequestWrapper());
      }
    }

    /**
     * Only PublicProfileDataMapper receives it.
     */
    private static final class GetAwardImageUrlMapperProvider implements Provider<IAwardImageUrlMapper> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetAwardImageUrlMapperProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IAwardImageUrlMapper get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getAwardImageUrlMapper());
      }
    }

    /**
     * Supplies the context to both item mappers, UserLeaveStatusUiMapper and
     * EmployeeUiStateMapper. getUserLeaveStatusUiMapper reads the same host method without this
     * class.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetApplicationContextProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getApplicationContext());
      }
    }

    /**
     * Shared by PublicProfileItemsMapper, OrgChartItemsMapper and EmployeeUiStateMapper. It is
     * read from the host on each get().
     */
    private static final class GetUserFieldFormatterProvider implements Provider<IUserFieldFormatter> {
      private final IPublicProfileDependencies iPublicProfileDependencies;

      GetUserFieldFormatterProvider(IPublicProfileDependencies iPublicProfileDependencies) {
        this.iPublicProfileDependencies = iPublicProfileDependencies;
      }

      @Override
      public IUserFieldFormatter get() {
        return Preconditions.checkNotNullFromComponent(iPublicProfileDependencies.getUserFieldFormatter());
      }
    }
  }
}
