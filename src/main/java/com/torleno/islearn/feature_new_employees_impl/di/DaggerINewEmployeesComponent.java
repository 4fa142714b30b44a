/*
 * Builds the object graph for the new-employees feature with Dagger. A Builder takes an optional
 * NewEmployeesModule and a required INewEmployeesDependencies, and build() hands both to a private
 * component that wires every binding into Provider fields once, in its constructor. Outside
 * services reach the graph through small adapter providers that call the dependencies interface on
 * each get(). The component then serves a ViewModel factory keyed by class, a shared profile-form
 * feature handler, a reset use case over the shared settings objects, and field injection for two
 * fragments.
 */
package com.torleno.islearn.feature_new_employees_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_new_employees_impl.data.DataMapper_Factory;
import com.torleno.islearn.feature_new_employees_impl.data.NewEmployeesGateway;
import com.torleno.islearn.feature_new_employees_impl.data.NewEmployeesGateway_Factory;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.DebugProfileFormSettings;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.DebugProfileFormSettings_Factory;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings;
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings_Factory;
import com.torleno.islearn.feature_new_employees_impl.domain.ResetProfileFormSettingsUseCase;
import com.torleno.islearn.feature_new_employees_impl.domain.list.GetEmployeesUseCase;
import com.torleno.islearn.feature_new_employees_impl.domain.list.GetEmployeesUseCase_Factory;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.GetProfileFormUseCase;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.GetProfileFormUseCase_Factory;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.NeedShowProfileFormUseCase;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.NeedShowProfileFormUseCase_Factory;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.SendProfileFormUseCase;
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.SendProfileFormUseCase_Factory;
import com.torleno.islearn.feature_new_employees_impl.navigation.INewEmployeesNavigator;
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesExecutor;
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesExecutor_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesReducer;
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesReducer_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesStore;
import com.torleno.islearn.feature_new_employees_impl.presentation.NewEmployeesStore_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.GalleryStateMapper;
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.GalleryStateMapper_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressAutoScroller;
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressAutoScroller_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressItemMapper_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.list.DepartmentTabsMapper_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.list.ListStatesMapper;
import com.torleno.islearn.feature_new_employees_impl.presentation.list.ListStatesMapper_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState;
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.ProfileFormState;
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.ProfileFormViewModel;
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.ProfileFormViewModel_Factory;
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler;
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler_Factory;
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesFragment;
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesFragment_MembersInjector;
import com.torleno.islearn.feature_new_employees_impl.ui.profileForm.ProfileFormFragment;
import com.torleno.islearn.feature_new_employees_impl.ui.profileForm.ProfileFormFragmentProvider;
import com.torleno.islearn.feature_new_employees_impl.ui.profileForm.ProfileFormFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerINewEmployeesComponent {
  private DaggerINewEmployeesComponent() {
  }

  /**
   * Each call returns a fresh Builder, so components built from separate builders share no scoped
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NewEmployeesModule newEmployeesModule;

    private INewEmployeesDependencies iNewEmployeesDependencies;

    private Builder() {
    }

    /**
     * Optional; passing null throws NullPointerException here at once rather than later at
     * build().
     */
    public Builder newEmployeesModule(NewEmployeesModule newEmployeesModule) {
      this.newEmployeesModule = Preconditions.checkNotNull(newEmployeesModule);
      return this;
    }

    /**
     * Required for build(); null is rejected here with NullPointerException.
     */
    public Builder iNewEmployeesDependencies(INewEmployeesDependencies iNewEmployeesDependencies) {
      this.iNewEmployeesDependencies = Preconditions.checkNotNull(iNewEmployeesDependencies);
      return this;
    }

    /**
     * The module falls back to a no-argument instance, while missing dependencies make
     * checkBuilderRequirement throw IllegalStateException naming INewEmployeesDependencies.
     */
    public INewEmployeesComponent build() {
      if(newEmployeesModule == null) {
        this.newEmployeesModule = new NewEmployeesModule();
      }
      Preconditions.checkBuilderRequirement(iNewEmployeesDependencies, INewEmployeesDependencies.class);
      return new INewEmployeesComponentImpl(newEmployeesModule, iNewEmployeesDependencies);
    }
  }

  /**
   * Holds one provider per binding; the fields are filled only by initialize(), which the
   * constructor runs before the instance is handed out, so no public method sees a null provider.
   */
  private static final class INewEmployeesComponentImpl implements INewEmployeesComponent {
    private final INewEmployeesDependencies iNewEmployeesDependencies;

    private final INewEmployeesComponentImpl iNewEmployeesComponentImpl = this;

    private Provider<ListStatesMapper> listStatesMapperProvider;

    private Provider<NewEmployeesExecutor> newEmployeesExecutorProvider;

    private Provider<NeedShowProfileFormUseCase> needShowProfileFormUseCaseProvider;

    private Provider<NewEmployeesGateway> newEmployeesGatewayProvider;

    private Provider<GetProfileFormUseCase> getProfileFormUseCaseProvider;

    private Provider<NewEmployeesProfileFormFeatureHandler> newEmployeesProfileFormFeatureHandlerProvider;

    private Provider<SendProfileFormUseCase> sendProfileFormUseCaseProvider;

    private Provider<NewEmployeesState> provideNewEmployeesStateProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<ProgressAutoScroller> progressAutoScrollerProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<GetEmployeesUseCase> getEmployeesUseCaseProvider;

    private Provider<INewEmployeesNavigator> getFeatureNavigatorProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<GalleryStateMapper> galleryStateMapperProvider;

    private Provider<NewEmployeesReducer> newEmployeesReducerProvider;

    private Provider<NewEmployeesStore> newEmployeesStoreProvider;

    private Provider<ProfileFormState> provideProfileFormStateProvider;

    private Provider<ProfileFormSettings> profileFormSettingsProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<DebugProfileFormSettings> debugProfileFormSettingsProvider;

    private Provider<ProfileFormViewModel> profileFormViewModelProvider;

    private INewEmployeesComponentImpl(NewEmployeesModule newEmployeesModuleParam,
        INewEmployeesDependencies iNewEmployeesDependenciesParam) {
      this.iNewEmployeesDependencies = iNewEmployeesDependenciesParam;
      initialize(newEmployeesModuleParam, iNewEmployeesDependenciesParam);
    }

    /**
     * Builds a new two-entry map on every call, keyed by NewEmployeesStore and
     * ProfileFormViewModel. The raw Provider casts are needed because generics are invariant: a
     * provider of a concrete store type is not a provider of ViewModel to the compiler, though the
     * map key type already requires both classes to extend ViewModel.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(NewEmployeesStore.class, ((Provider) newEmployeesStoreProvider)).put(ProfileFormViewModel.class, ((Provider) profileFormViewModelProvider)).build();
    }

    /**
     * Order matters here: each create() call receives the current value of the provider fields
     * passed to it, so a field must be assigned before any later line uses it; moving a line above
     * its inputs would hand a null provider to that factory.
     */
    private void initialize(final NewEmployeesModule newEmployeesModuleParam,
        final INewEmployeesDependencies iNewEmployeesDependenciesParam) {
      this.provideNewEmployeesStateProvider = NewEmployeesModule_ProvideNewEmployeesStateFactory.create(newEmployeesModuleParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iNewEmployeesDependenciesParam);
      this.provideCoroutineScopeProvider = NewEmployeesModule_ProvideCoroutineScopeFactory.create(newEmployeesModuleParam, getCoroutineContextProvider);
      // DoubleCheck memoizes, so the component keeps a single ProgressAutoScroller, created lazily
      // on the first get() and bound to the coroutine scope obtained at that moment; providers not
      // wrapped this way are not cached by this class.
      this.progressAutoScrollerProvider = DoubleCheck.provider(ProgressAutoScroller_Factory.create(provideCoroutineScopeProvider, ProgressItemMapper_Factory.create()));
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iNewEmployeesDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iNewEmployeesDependenciesParam);
      // The gateway is not wrapped in DoubleCheck, so any caching of gateways is left to its
      // factory; the three use cases below that need it all receive this same provider.
      this.newEmployeesGatewayProvider = NewEmployeesGateway_Factory.create(getNetworkStateProvider, getCoroutineContextProvider, getAnalyticsLoggerProvider, DataMapper_Factory.create());
      this.getEmployeesUseCaseProvider = GetEmployeesUseCase_Factory.create(newEmployeesGatewayProvider, DataMapper_Factory.create());
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iNewEmployeesDependenciesParam);
      this.newEmployeesExecutorProvider = NewEmployeesExecutor_Factory.create(progressAutoScrollerProvider, getEmployeesUseCaseProvider, getFeatureNavigatorProvider);
      this.listStatesMapperProvider = ListStatesMapper_Factory.create(DepartmentTabsMapper_Factory.create());
      // The user provider feeds the gallery mapper, the profile-form settings,
      // NeedShowProfileFormUseCase and ProfileFormViewModel.
      this.getUserProvider = new GetUserProviderProvider(iNewEmployeesDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iNewEmployeesDependenciesParam);
      this.galleryStateMapperProvider = GalleryStateMapper_Factory.create(getUserProvider, getApplicationContextProvider);
      this.newEmployeesReducerProvider = NewEmployeesReducer_Factory.create(listStatesMapperProvider, galleryStateMapperProvider);
      // The list-screen chain ends here: the store draws the module's initial state, an executor
      // fed by the auto-scroller, the employees use case and the navigator, and a reducer fed by
      // the list and gallery mappers.
      this.newEmployeesStoreProvider = NewEmployeesStore_Factory.create(provideNewEmployeesStateProvider, newEmployeesExecutorProvider, newEmployeesReducerProvider);
      this.provideProfileFormStateProvider = NewEmployeesModule_ProvideProfileFormStateFactory.create(newEmployeesModuleParam);
      // Scoped with DoubleCheck so that NeedShowProfileFormUseCase, the feature handler,
      // SendProfileFormUseCase and getResetProfileFormSettings() all work on one
      // ProfileFormSettings instance per component.
      this.profileFormSettingsProvider = DoubleCheck.provider(ProfileFormSettings_Factory.create(getApplicationContextProvider, getUserProvider));
      this.dateProvider = NewEmployeesModule_DateProviderFactory.create(newEmployeesModuleParam);
      this.getProfileFormUseCaseProvider = GetProfileFormUseCase_Factory.create(newEmployeesGatewayProvider, DataMapper_Factory.create());
      // Also a single instance per component, shared between NeedShowProfileFormUseCase and the
      // reset use case.
      this.debugProfileFormSettingsProvider = DoubleCheck.provider(DebugProfileFormSettings_Factory.create());
      // Draws on the user, the network state, both settings objects and the date provider; it
      // reaches the feature handler only, not the ViewModel.
      this.needShowProfileFormUseCaseProvider = NeedShowProfileFormUseCase_Factory.create(getUserProvider, getNetworkStateProvider, profileFormSettingsProvider, debugProfileFormSettingsProvider, dateProvider);
      // The feature handler is scoped, so getFeatureHandler() and every ProfileFormViewModel
      // receive the same handler, built on first use.
      this.newEmployeesProfileFormFeatureHandlerProvider = DoubleCheck.provider(NewEmployeesProfileFormFeatureHandler_Factory.create(provideCoroutineScopeProvider, profileFormSettingsProvider, dateProvider, getProfileFormUseCaseProvider, needShowProfileFormUseCaseProvider));
      this.sendProfileFormUseCaseProvider = SendProfileFormUseCase_Factory.create(newEmployeesGatewayProvider, profileFormSettingsProvider);
      this.profileFormViewModelProvider = ProfileFormViewModel_Factory.create(provideProfileFormStateProvider, getUserProvider, newEmployeesProfileFormFeatureHandlerProvider, sendProfileFormUseCaseProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new factory and map per call, but both entries draw from the same providers, so scoped
      // objects behind them stay shared.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public ProfileFormFragmentProvider getProfileFormFragmentProvider() {
      // Needs no bindings; a fresh instance is returned on each call.
      return new ProfileFormFragmentProvider();
    }

    @Override
    public NewEmployeesProfileFormFeatureHandler getFeatureHandler() {
      // Returns the component-wide handler; the first call to any path that needs it builds it.
      return newEmployeesProfileFormFeatureHandlerProvider.get();
    }

    @Override
    public ResetProfileFormSettingsUseCase getResetProfileFormSettings() {
      // Built fresh on each call, yet it wraps the same scoped settings objects the rest of the
      // graph reads, so changes made through it are seen by the profile-form use cases and the
      // feature handler.
      return new ResetProfileFormSettingsUseCase(profileFormSettingsProvider.get(), debugProfileFormSettingsProvider.get());
    }

    /**
     * Field injection for a fragment instance created elsewhere; only the empty-list image toggle
     * is set.
     */
    @Override
    public void inject(NewEmployeesFragment newEmployeesFragment) {
      injectNewEmployeesFragment(newEmployeesFragment);
    }

    @Override
    public void inject(ProfileFormFragment profileFormFragment) {
      injectProfileFormFragment(profileFormFragment);
    }

    /**
     * Reads the toggle from the dependencies at injection time; a null from
     * getEmptyListImageFeatureToggle() throws NullPointerException instead of leaving the field
     * unset.
     */
    private NewEmployeesFragment injectNewEmployeesFragment(NewEmployeesFragment instance) {
      NewEmployeesFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    private ProfileFormFragment injectProfileFormFragment(ProfileFormFragment instance) {
      // Both values come straight from the dependencies on every injection, not from cached
      // providers; either returning null aborts injection with NullPointerException, possibly
      // after the first field was already set.
      ProfileFormFragment_MembersInjector.injectAvatarChangerFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getAvatarChangeFragmentProvider()));
      ProfileFormFragment_MembersInjector.injectInsetsProvider(instance, Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getInsetsProvider()));
      return instance;
    }

    /**
     * Adapter from the dependencies interface to a Provider: each get() calls the interface again
     * without caching, and a null result throws NullPointerException. The adapter classes below
     * follow the same pattern.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final INewEmployeesDependencies iNewEmployeesDependencies;

      GetNetworkStateProviderProvider(INewEmployeesDependencies iNewEmployeesDependencies) {
        this.iNewEmployeesDependencies = iNewEmployeesDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final INewEmployeesDependencies iNewEmployeesDependencies;

      GetCoroutineContextProviderProvider(INewEmployeesDependencies iNewEmployeesDependencies) {
        this.iNewEmployeesDependencies = iNewEmployeesDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final INewEmployeesDependencies iNewEmployeesDependencies;

      GetAnalyticsLoggerProvider(INewEmployeesDependencies iNewEmployeesDependencies) {
        this.iNewEmployeesDependencies = iNewEmployeesDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<INewEmployeesNavigator> {
      private final INewEmployeesDependencies iNewEmployeesDependencies;

      GetFeatureNavigatorProvider(INewEmployeesDependencies iNewEmployeesDependencies) {
        this.iNewEmployeesDependencies = iNewEmployeesDependencies;
      }

      @Override
      public INewEmployeesNavigator get() {
        return Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getFeatureNavigator_11());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final INewEmployeesDependencies iNewEmployeesDependencies;

      GetUserProviderProvider(INewEmployeesDependencies iNewEmployeesDependencies) {
        this.iNewEmployeesDependencies = iNewEmployeesDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getUserProvider());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final INewEmployeesDependencies iNewEmployeesDependencies;

      GetApplicationContextProvider(INewEmployeesDependencies iNewEmployeesDependencies) {
        this.iNewEmployeesDependencies = iNewEmployeesDependencies;
      }

      @Override
      public Context get() {
        // Supplies the Context passed to the gallery mapper and the profile-form settings.
        return Preconditions.checkNotNullFromComponent(iNewEmployeesDependencies.getApplicationContext());
      }
    }
  }
}
