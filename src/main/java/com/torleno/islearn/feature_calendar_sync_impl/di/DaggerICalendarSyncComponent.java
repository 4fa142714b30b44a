/*
 * Assembles the calendar sync feature's object graph. A Builder collects a CalendarSyncModule,
 * which it defaults if unset, and a required ICalendarSyncDependencies, then creates the private
 * implementation. That implementation wires the store's provider chain once, from dependency
 * adapters through gateway and use-case factories to the executor and CalendarSyncStore, and
 * exposes it through a MultiViewModelFactory. The preloader, fragment provider and fragment
 * injection are instead built on demand by direct constructor calls, so they get new objects per
 * request.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncDataPreloader;
import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncGateway;
import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncGateway_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.data.GlideGifPreloader;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarLinkUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarLinkUseCase_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarListUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarListUseCase_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetInstructionLinkUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetInstructionLinkUseCase_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetMoreInfoLinkUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetMoreInfoLinkUseCase_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetSyncLinkUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetSyncLinkUseCase_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncExecutor;
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncExecutor_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncReducer_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncState;
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncStore;
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncStore_Factory;
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment;
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment_MembersInjector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

public final class DaggerICalendarSyncComponent {
  private DaggerICalendarSyncComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters can be called in any order and repeated, with the last value winning; only the
   * dependencies are mandatory at build time.
   */
  public static final class Builder {
    private CalendarSyncModule calendarSyncModule;

    private ICalendarSyncDependencies iCalendarSyncDependencies;

    private Builder() {
    }

    public Builder calendarSyncModule(CalendarSyncModule calendarSyncModule) {
      // Null throws NullPointerException immediately, so an unset module can only mean this setter
      // was never called.
      this.calendarSyncModule = Preconditions.checkNotNull(calendarSyncModule);
      return this;
    }

    public Builder iCalendarSyncDependencies(ICalendarSyncDependencies iCalendarSyncDependencies) {
      this.iCalendarSyncDependencies = Preconditions.checkNotNull(iCalendarSyncDependencies);
      return this;
    }

    public ICalendarSyncComponent build() {
      // A missing module is replaced by a default instance, since CalendarSyncModule has a
      // no-argument constructor.
      if (calendarSyncModule == null) {
        this.calendarSyncModule = new CalendarSyncModule();
      }
      // Throws IllegalStateException if the dependencies were never set; unlike the module, they
      // have no default.
      Preconditions.checkBuilderRequirement(iCalendarSyncDependencies, ICalendarSyncDependencies.class);
      return new ICalendarSyncComponentImpl(calendarSyncModule, iCalendarSyncDependencies);
    }
  }

  /**
   * Holds the wired providers for one component; the provider fields are assigned only in
   * initialize, so every ViewModel factory from this component draws from the same chain.
   */
  private static final class ICalendarSyncComponentImpl implements ICalendarSyncComponent {
    private final ICalendarSyncComponentImpl iCalendarSyncComponentImpl = this;

    private final ICalendarSyncDependencies iCalendarSyncDependencies;

    private final CalendarSyncModule calendarSyncModule;

    private Provider<CalendarSyncState> provideCalendarSyncStateProvider;

    private Provider<CalendarSyncGateway> calendarSyncGatewayProvider;

    private Provider<GetCalendarListUseCase> getCalendarListUseCaseProvider;

    private Provider<GetSyncLinkUseCase> getSyncLinkUseCaseProvider;

    private Provider<GetInstructionLinkUseCase> getInstructionLinkUseCaseProvider;

    private Provider<GetMoreInfoLinkUseCase> getMoreInfoLinkUseCaseProvider;

    private Provider<GetCalendarLinkUseCase> getCalendarLinkUseCaseProvider;

    private Provider<CalendarSyncExecutor> calendarSyncExecutorProvider;

    private Provider<CalendarSyncStore> calendarSyncStoreProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private ICalendarSyncComponentImpl(CalendarSyncModule calendarSyncModuleParam,
        ICalendarSyncDependencies iCalendarSyncDependenciesParam) {
      this.iCalendarSyncDependencies = iCalendarSyncDependenciesParam;
      this.calendarSyncModule = calendarSyncModuleParam;
      // Runs last so the provider chain is complete before the component is returned;
      // getViewModelFactory would otherwise hand out a map holding a null provider.
      initialize(calendarSyncModuleParam, iCalendarSyncDependenciesParam);
    }

    /**
     * Maps CalendarSyncStore to its provider as the single entry. The raw cast lets
     * Provider<CalendarSyncStore> stand as Provider<ViewModel>, which holds because the key type
     * requires CalendarSyncStore to extend ViewModel.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(CalendarSyncStore.class, (Provider) calendarSyncStoreProvider);
    }

    /**
     * Builds a new gateway straight from the dependencies on each call, apart from
     * calendarSyncGatewayProvider, so the preloader never shares a gateway with the store's chain.
     */
    private CalendarSyncGateway calendarSyncGateway() {
      return new CalendarSyncGateway(Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getAnalyticsLogger()));
    }

    /**
     * Also a fresh instance per call for the preloader, separate from
     * getCalendarListUseCaseProvider.
     */
    private GetCalendarListUseCase getCalendarListUseCase() {
      return new GetCalendarListUseCase(Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getUserProvider()));
    }

    /**
     * Asks the module for a RequestManager built on the application context on every call; a null
     * context or result throws NullPointerException.
     */
    private RequestManager requestManager() {
      return CalendarSyncModule_ProvideImageLoaderFactory.provideImageLoader(calendarSyncModule, Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getApplicationContext()));
    }

    private GlideGifPreloader glideGifPreloader() {
      return new GlideGifPreloader(requestManager());
    }

    /**
     * Order matters: each factory keeps the provider objects passed to create(), so a provider
     * must be assigned before it is handed on. Moving the getUserProvider line below the state or
     * use-case lines, for example, would fix null into those factories.
     */
    private void initialize(final CalendarSyncModule calendarSyncModuleParam,
        final ICalendarSyncDependencies iCalendarSyncDependenciesParam) {
      // These adapters read the dependencies lazily, so a dependency that returns null fails only
      // when its value is first requested.
      this.getUserProvider = new GetUserProviderProvider(iCalendarSyncDependenciesParam);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iCalendarSyncDependenciesParam);
      this.provideCalendarSyncStateProvider = CalendarSyncModule_ProvideCalendarSyncStateFactory.create(calendarSyncModuleParam, getUserProvider, getEmptyListImageFeatureToggleProvider);
      this.getCalendarListUseCaseProvider = GetCalendarListUseCase_Factory.create(getUserProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iCalendarSyncDependenciesParam);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iCalendarSyncDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iCalendarSyncDependenciesParam);
      // One unscoped gateway provider feeds the three link use cases below.
      this.calendarSyncGatewayProvider = CalendarSyncGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider);
      this.getSyncLinkUseCaseProvider = GetSyncLinkUseCase_Factory.create(getCoroutineContextProvider, calendarSyncGatewayProvider);
      this.getInstructionLinkUseCaseProvider = GetInstructionLinkUseCase_Factory.create(calendarSyncGatewayProvider, getCoroutineContextProvider);
      this.getMoreInfoLinkUseCaseProvider = GetMoreInfoLinkUseCase_Factory.create(calendarSyncGatewayProvider, getCoroutineContextProvider);
      this.getCalendarLinkUseCaseProvider = GetCalendarLinkUseCase_Factory.create(getUserProvider);
      // Needs all five use-case providers, so it must follow every one of their assignments.
      this.calendarSyncExecutorProvider = CalendarSyncExecutor_Factory.create(getCalendarListUseCaseProvider, getSyncLinkUseCaseProvider, getInstructionLinkUseCaseProvider, getMoreInfoLinkUseCaseProvider, getCalendarLinkUseCaseProvider);
      // Built last from state, executor and reducer factories; this is the only provider exposed,
      // through the ViewModel map.
      this.calendarSyncStoreProvider = CalendarSyncStore_Factory.create(provideCalendarSyncStateProvider, calendarSyncExecutorProvider, CalendarSyncReducer_Factory.create());
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new MultiViewModelFactory each call, but every one of them uses the same store provider.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public CalendarSyncFragmentProvider getFragmentProvider() {
      return new CalendarSyncFragmentProvider();
    }

    @Override
    public CalendarSyncDataPreloader getPreloader() {
      // Each call assembles a new preloader with its own gateway, list use case and GIF preloader;
      // the coroutine context and user provider come straight from the dependencies and must not
      // be null.
      return new CalendarSyncDataPreloader(calendarSyncGateway(), Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getCoroutineContextProvider()), getCalendarListUseCase(), glideGifPreloader(), Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getUserProvider()));
    }

    @Override
    public void inject(CalendarFragment fragment) {
      injectCalendarFragment(fragment);
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      CalendarFragment_MembersInjector.injectRequestManager(instance, requestManager());
      return instance;
    }

    /**
     * Adapts the dependencies' user provider to the Provider interface the factories take; each
     * get() re-reads the dependency and throws NullPointerException on null.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final ICalendarSyncDependencies iCalendarSyncDependencies;

      GetUserProviderProvider(ICalendarSyncDependencies iCalendarSyncDependenciesParam) {
        this.iCalendarSyncDependencies = iCalendarSyncDependenciesParam;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getUserProvider());
      }
    }

    /**
     * Same adapter for the empty-list image toggle, which only the state factory consumes.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final ICalendarSyncDependencies iCalendarSyncDependencies;

      GetEmptyListImageFeatureToggleProvider(
          ICalendarSyncDependencies iCalendarSyncDependenciesParam) {
        this.iCalendarSyncDependencies = iCalendarSyncDependenciesParam;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Adapter for the coroutine context provider used by the sync, instruction and more-info link
     * use cases.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ICalendarSyncDependencies iCalendarSyncDependencies;

      GetCoroutineContextProviderProvider(
          ICalendarSyncDependencies iCalendarSyncDependenciesParam) {
        this.iCalendarSyncDependencies = iCalendarSyncDependenciesParam;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Adapter for the network state provider read by the gateway factory.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final ICalendarSyncDependencies iCalendarSyncDependencies;

      GetNetworkStateProviderProvider(
          ICalendarSyncDependencies iCalendarSyncDependenciesParam) {
        this.iCalendarSyncDependencies = iCalendarSyncDependenciesParam;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Adapter for the analytics logger, the gateway factory's second input.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ICalendarSyncDependencies iCalendarSyncDependencies;

      GetAnalyticsLoggerProvider(
          ICalendarSyncDependencies iCalendarSyncDependenciesParam) {
        this.iCalendarSyncDependencies = iCalendarSyncDependenciesParam;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iCalendarSyncDependencies.getAnalyticsLogger());
      }
    }
  }
}
