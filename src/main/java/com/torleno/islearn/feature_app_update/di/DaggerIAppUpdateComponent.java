/*
 * Builds the app-update feature's object graph from an outside dependencies interface and a
 * module. The Builder collects both, creating a default module if none was set, and build() makes
 * one component whose initialize() wires every provider once. Storage over a DataStore and a date
 * provider feeds three use cases. These feed one cached feature handler, which goes with a cached
 * debug handler into a cached chooser; the module turns the chooser into the handler the view
 * model receives. The view model is reachable only through the MultiViewModelFactory map, while
 * the other accessors build new objects or read dependencies on each call.
 */
package com.torleno.islearn.feature_app_update.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_app_update.data.AppUpdateStorage;
import com.torleno.islearn.feature_app_update.data.AppUpdateStorage_Factory;
import com.torleno.islearn.feature_app_update.domain.AppUpdateAnalyticsLogger;
import com.torleno.islearn.feature_app_update.domain.AppUpdateAnalyticsLogger_Factory;
import com.torleno.islearn.feature_app_update.domain.CheckAppUpdateUseCase;
import com.torleno.islearn.feature_app_update.domain.CheckAppUpdateUseCase_Factory;
import com.torleno.islearn.feature_app_update.domain.DenyAppUpdateUseCase;
import com.torleno.islearn.feature_app_update.domain.DenyAppUpdateUseCase_Factory;
import com.torleno.islearn.feature_app_update.domain.InstallAppUpdateUseCase;
import com.torleno.islearn.feature_app_update.domain.UpdateAppUseCase;
import com.torleno.islearn.feature_app_update.domain.UpdateAppUseCase_Factory;
import com.torleno.islearn.feature_app_update.presentation.AppUpdateState;
import com.torleno.islearn.feature_app_update.presentation.AppUpdateViewModel;
import com.torleno.islearn.feature_app_update.presentation.AppUpdateViewModel_Factory;
import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureHandler;
import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureHandlerProvider;
import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureHandlerProvider_Factory;
import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureHandler_Factory;
import com.torleno.islearn.feature_app_update.presentation.feature.DebugAppUpdateFeatureHandler;
import com.torleno.islearn.feature_app_update.presentation.feature.DebugAppUpdateFeatureHandler_Factory;
import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureHandler;
import com.torleno.islearn.feature_app_update.ui.AppUpdateBottomSheetFragment;
import com.torleno.islearn.feature_app_update.ui.AppUpdateBottomSheetFragment_MembersInjector;
import com.torleno.islearn.feature_app_update.ui.AppUpdateSnackBarController;
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerIAppUpdateComponent {
  /**
   * The private constructor leaves builder() as the only way in.
   */
  private DaggerIAppUpdateComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional: if still null when build() runs, a new default module is put here.
     */
    private AppUpdateModule appUpdateModule;

    /**
     * Required; build() fails if this was never set.
     */
    private IAppUpdateDependencies iAppUpdateDependencies;

    private Builder() {
    }

    /**
     * Passing null throws at once, so the only way to get the default module is to skip this call.
     */
    public Builder appUpdateModule(AppUpdateModule appUpdateModule) {
      this.appUpdateModule = Preconditions.checkNotNull(appUpdateModule);
      return this;
    }

    public Builder iAppUpdateDependencies(IAppUpdateDependencies iAppUpdateDependencies) {
      this.iAppUpdateDependencies = Preconditions.checkNotNull(iAppUpdateDependencies);
      return this;
    }

    /**
     * Each build() makes a separate component with its own cached handlers. Repeated builds from
     * one Builder reuse the same module instance, including the default stored on the first call.
     */
    public IAppUpdateComponent build() {
      if (appUpdateModule == null) {
        this.appUpdateModule = new AppUpdateModule();
      }
      // Throws IllegalStateException naming IAppUpdateDependencies when the setter was never
      // called.
      Preconditions.checkBuilderRequirement(iAppUpdateDependencies, IAppUpdateDependencies.class);
      return new IAppUpdateComponentImpl(appUpdateModule, iAppUpdateDependencies);
    }
  }

  private static final class IAppUpdateComponentImpl implements IAppUpdateComponent {
    /**
     * Kept for accessors that call the dependencies directly instead of going through a provider.
     */
    private final IAppUpdateDependencies iAppUpdateDependencies;

    private final IAppUpdateComponentImpl iAppUpdateComponentImpl = this;

    private Provider<DebugAppUpdateFeatureHandler> debugAppUpdateFeatureHandlerProvider;

    private Provider<IAppUpdateHandler> getAppUpdateHandlerProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<Context> getApplicationContextProvider;

    /**
     * Not wrapped in DoubleCheck, so the module is asked for a date provider on each get rather
     * than once per component.
     */
    private Provider<IThreeTenDateProvider> dateProvider;

    /**
     * Unscoped: each get builds a new storage over the data store. Every use case instance
     * therefore holds its own storage object.
     */
    private Provider<AppUpdateStorage> appUpdateStorageProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<INetworkStateProvider> getNetworkStateProviderProvider;

    private Provider<IAppLaunchMethodProvider> getAppLaunchMethodProvider;

    private Provider<CheckAppUpdateUseCase> checkAppUpdateUseCaseProvider;

    private Provider<UpdateAppUseCase> updateAppUseCaseProvider;

    private Provider<DenyAppUpdateUseCase> denyAppUpdateUseCaseProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Cached for the component's life. getFeatureHandler() and the chooser both read this same
     * provider, so they share one handler.
     */
    private Provider<AppUpdateFeatureHandler> appUpdateFeatureHandlerProvider;

    private Provider<AppUpdateFeatureHandlerProvider> appUpdateFeatureHandlerProviderProvider;

    /**
     * Unscoped: each get asks the module again, passing the single cached chooser.
     */
    private Provider<IAppUpdateFeatureHandler> provideAppUpdateFeatureHandlerProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<AppUpdateAnalyticsLogger> appUpdateAnalyticsLoggerProvider;

    /**
     * Unscoped: every get creates a new view model. Any reuse across configuration changes comes
     * from the ViewModel store, not from here.
     */
    private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<AppUpdateState> provideAppUpdateStateProvider;

    private IAppUpdateComponentImpl(AppUpdateModule appUpdateModuleParam,
        IAppUpdateDependencies iAppUpdateDependenciesParam) {
      // Assigned before initialize() so the accessor methods can read it.
      this.iAppUpdateDependencies = iAppUpdateDependenciesParam;
      initialize(appUpdateModuleParam, iAppUpdateDependenciesParam);

    }

    /**
     * Builds a new single-entry map on each call. The raw cast is needed because
     * Provider<AppUpdateViewModel> is not a Provider<ViewModel> under Java generics.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(AppUpdateViewModel.class, (javax.inject.Provider) appUpdateViewModelProvider);
    }

    /**
     * Order matters here. Each create call captures the provider fields as they are at that
     * moment, so a field must be assigned before any line that passes it on. Moving a line above
     * its inputs would capture null. The warning suppression covers the raw Provider casts.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppUpdateModule appUpdateModuleParam,
        final IAppUpdateDependencies iAppUpdateDependenciesParam) {
      getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iAppUpdateDependenciesParam);
      // The state depends only on the feature toggle, so it can be wired first.
      provideAppUpdateStateProvider = AppUpdateModule_ProvideAppUpdateStateFactory.create(appUpdateModuleParam, getEmptyListImageFeatureToggleProvider);
      // The debug handler takes no inputs. DoubleCheck builds it on first get and returns that
      // instance afterwards.
      this.debugAppUpdateFeatureHandlerProvider = DoubleCheck.provider(DebugAppUpdateFeatureHandler_Factory.create());
      this.getAppUpdateHandlerProvider = new GetAppUpdateHandlerProvider(iAppUpdateDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iAppUpdateDependenciesParam);
      // The module builds the DataStore from the application context taken from the dependencies.
      this.provideDataStoreProvider = AppUpdateModule_ProvideDataStoreFactory.create(appUpdateModuleParam, getApplicationContextProvider);
      this.dateProvider = AppUpdateModule_DateProviderFactory.create(appUpdateModuleParam);
      this.appUpdateStorageProvider = AppUpdateStorage_Factory.create(provideDataStoreProvider, dateProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iAppUpdateDependenciesParam);
      this.getNetworkStateProviderProvider = new GetNetworkStateProviderProvider(iAppUpdateDependenciesParam);
      this.getAppLaunchMethodProvider = new GetAppLaunchMethodProviderProvider(iAppUpdateDependenciesParam);
      // The check use case gets the same date provider as the storage, so both read time through
      // the same module binding.
      this.checkAppUpdateUseCaseProvider = CheckAppUpdateUseCase_Factory.create(getAppUpdateHandlerProvider, (javax.inject.Provider) appUpdateStorageProvider, getCoroutineContextProvider, getNetworkStateProviderProvider, getAppLaunchMethodProvider, dateProvider);
      this.updateAppUseCaseProvider = UpdateAppUseCase_Factory.create(getAppUpdateHandlerProvider, getCoroutineContextProvider, getNetworkStateProviderProvider, (javax.inject.Provider) appUpdateStorageProvider);
      this.denyAppUpdateUseCaseProvider = DenyAppUpdateUseCase_Factory.create((javax.inject.Provider) appUpdateStorageProvider);
      this.provideCoroutineScopeProvider = AppUpdateModule_ProvideCoroutineScopeFactory.create(appUpdateModuleParam);
      // On the first get this builds the handler from three new use cases and a module-provided
      // coroutine scope. Later gets return that instance, guarded by DoubleCheck's double-checked
      // locking.
      this.appUpdateFeatureHandlerProvider = DoubleCheck.provider(AppUpdateFeatureHandler_Factory.create(checkAppUpdateUseCaseProvider, updateAppUseCaseProvider, denyAppUpdateUseCaseProvider, provideCoroutineScopeProvider));
      // The chooser holds providers for both handlers. Which one it hands out is decided inside
      // that class, not here.
      this.appUpdateFeatureHandlerProviderProvider = DoubleCheck.provider(AppUpdateFeatureHandlerProvider_Factory.create((javax.inject.Provider) debugAppUpdateFeatureHandlerProvider, appUpdateFeatureHandlerProvider));
      this.provideAppUpdateFeatureHandlerProvider = AppUpdateModule_ProvideAppUpdateFeatureHandlerFactory.create(appUpdateModuleParam, appUpdateFeatureHandlerProviderProvider);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iAppUpdateDependenciesParam);
      this.appUpdateAnalyticsLoggerProvider = AppUpdateAnalyticsLogger_Factory.create(getAnalyticsLoggerProvider);
      // Wired last because it needs the state, the handler binding and the analytics wrapper
      // assigned above.
      this.appUpdateViewModelProvider = AppUpdateViewModel_Factory.create(provideAppUpdateStateProvider, provideAppUpdateFeatureHandlerProvider, appUpdateAnalyticsLoggerProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new factory on each call, but it wraps the same underlying view-model provider.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public AppUpdateFragmentProvider getAppUpdateFragmentProvider() {
      // Takes no dependencies; a new instance on every call.
      return new AppUpdateFragmentProvider();
    }

    @Override
    public AppUpdateFeatureHandler getFeatureHandler() {
      // Returns the component-wide cached handler, which is the one the chooser also receives.
      return appUpdateFeatureHandlerProvider.get();
    }

    @Override
    public AppUpdateSnackBarController getSnackBarController() {
      // A new controller on every call, with nothing injected.
      return new AppUpdateSnackBarController();
    }

    @Override
    public InstallAppUpdateUseCase getInstallAppUpdateUseCase() {
      // Reads the update handler straight from the dependencies on every call and wraps it in a
      // new use case. A null from the dependencies throws NullPointerException.
      return new InstallAppUpdateUseCase(Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getAppUpdateHandler()));
    }

    @Override
    public void inject(AppUpdateBottomSheetFragment fragment) {
      // Delegates to the helper below and discards its return value.
      injectAppUpdateBottomSheetFragment(fragment);
    }

    private AppUpdateBottomSheetFragment injectAppUpdateBottomSheetFragment(
        AppUpdateBottomSheetFragment instance) {
      // Only the launcher icon provider is set here; the fragment's other fields are left as they
      // were. A null from the dependencies throws NullPointerException.
      AppUpdateBottomSheetFragment_MembersInjector.injectMLauncherIconProvider(instance, Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getLauncherIconProvider()));
      return instance;
    }

    /**
     * Adapts one getter of the dependencies interface to a Provider. Nothing is cached: every get
     * calls the dependencies again and throws NullPointerException if they return null. The
     * adapters below follow the same pattern.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final IAppUpdateDependencies iAppUpdateDependencies;

      GetEmptyListImageFeatureToggleProvider(IAppUpdateDependencies iAppUpdateDependencies) {
        this.iAppUpdateDependencies = iAppUpdateDependencies;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Shared by the check and update use cases. getInstallAppUpdateUseCase() bypasses it and calls
     * the dependencies directly.
     */
    private static final class GetAppUpdateHandlerProvider implements Provider<IAppUpdateHandler> {
      private final IAppUpdateDependencies iAppUpdateDependencies;

      GetAppUpdateHandlerProvider(IAppUpdateDependencies iAppUpdateDependencies) {
        this.iAppUpdateDependencies = iAppUpdateDependencies;
      }

      @Override
      public IAppUpdateHandler get() {
        return Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getAppUpdateHandler());
      }
    }

    /**
     * Used only to build the DataStore in the module.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IAppUpdateDependencies iAppUpdateDependencies;

      GetApplicationContextProvider(IAppUpdateDependencies iAppUpdateDependencies) {
        this.iAppUpdateDependencies = iAppUpdateDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getApplicationContext());
      }
    }

    /**
     * Gives the check and update use cases their coroutine contexts.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IAppUpdateDependencies iAppUpdateDependencies;

      GetCoroutineContextProviderProvider(IAppUpdateDependencies iAppUpdateDependencies) {
        this.iAppUpdateDependencies = iAppUpdateDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Gives the same two use cases the current network state source.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IAppUpdateDependencies iAppUpdateDependencies;

      GetNetworkStateProviderProvider(IAppUpdateDependencies iAppUpdateDependencies) {
        this.iAppUpdateDependencies = iAppUpdateDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Used only by the check use case.
     */
    private static final class GetAppLaunchMethodProviderProvider implements Provider<IAppLaunchMethodProvider> {
      private final IAppUpdateDependencies iAppUpdateDependencies;

      GetAppLaunchMethodProviderProvider(IAppUpdateDependencies iAppUpdateDependencies) {
        this.iAppUpdateDependencies = iAppUpdateDependencies;
      }

      @Override
      public IAppLaunchMethodProvider get() {
        return Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getAppLaunchMethodProvider());
      }
    }

    /**
     * Wrapped by AppUpdateAnalyticsLogger, which the view model receives.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IAppUpdateDependencies iAppUpdateDependencies;

      GetAnalyticsLoggerProvider(IAppUpdateDependencies iAppUpdateDependencies) {
        this.iAppUpdateDependencies = iAppUpdateDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iAppUpdateDependencies.getAnalyticsLogger());
      }
    }
  }
}
