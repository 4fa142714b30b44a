/*
 * Builds and wires the objects of the terms-of-use feature: view models, acceptance use cases,
 * complaint storage and sending, a string provider, and field injection for four fragments. A
 * builder takes an optional module and a required dependencies object. The component pulls outside
 * objects lazily from that dependencies object through small provider classes, which query it
 * again on each get. Only the acceptance settings and the feature handler are memoized per
 * component, so every consumer of one component shares them. Everything else is built anew on each
 * request. The constructor wires the providers in two steps, and their order matters.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_terms_of_use.data.ComplaintMapper;
import com.torleno.islearn.feature_terms_of_use.data.ComplaintMapper_Factory;
import com.torleno.islearn.feature_terms_of_use.data.TermsOfUseAcceptanceSettings;
import com.torleno.islearn.feature_terms_of_use.data.TermsOfUseAcceptanceSettings_Factory;
import com.torleno.islearn.feature_terms_of_use.data.gateway.ComplaintGateway;
import com.torleno.islearn.feature_terms_of_use.data.gateway.ComplaintGateway_Factory;
import com.torleno.islearn.feature_terms_of_use.data.gateway.ComplaintRequestBodyCreator;
import com.torleno.islearn.feature_terms_of_use.data.gateway.ComplaintRequestBodyCreator_Factory;
import com.torleno.islearn.feature_terms_of_use.data.storage.ComplaintStorage;
import com.torleno.islearn.feature_terms_of_use.data.storage.ComplaintStorage_Factory;
import com.torleno.islearn.feature_terms_of_use.domain.AcceptTermsOfUseUseCase;
import com.torleno.islearn.feature_terms_of_use.domain.AcceptTermsOfUseUseCase_Factory;
import com.torleno.islearn.feature_terms_of_use.domain.CheckAcceptanceOfTermsOfUseUseCase;
import com.torleno.islearn.feature_terms_of_use.domain.CheckAcceptanceOfTermsOfUseUseCase_Factory;
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintAutoSender;
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintAutoSender_Factory;
import com.torleno.islearn.feature_terms_of_use.domain.OpenComplaintCreationUseCase;
import com.torleno.islearn.feature_terms_of_use.domain.ResetTermsOfUseAcceptanceUseCase;
import com.torleno.islearn.feature_terms_of_use.domain.SaveComplaintUseCase;
import com.torleno.islearn.feature_terms_of_use.domain.SaveComplaintUseCase_Factory;
import com.torleno.islearn.feature_terms_of_use.domain.TermsOfUseFeatureToggle;
import com.torleno.islearn.feature_terms_of_use.domain.TermsOfUseFeatureToggle_Factory;
import com.torleno.islearn.feature_terms_of_use.presentation.TermsOfUseChangedViewModel;
import com.torleno.islearn.feature_terms_of_use.presentation.TermsOfUseChangedViewModel_Factory;
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintState;
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintViewModel;
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintViewModel_Factory;
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureHandler;
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureHandler_Factory;
import com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse.TermsOfUseState;
import com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse.TermsOfUseViewModel;
import com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse.TermsOfUseViewModel_Factory;
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseChangedBottomSheetFragment;
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseChangedBottomSheetFragment_MembersInjector;
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseStringProvider;
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseStringProvider_Factory;
import com.torleno.islearn.feature_terms_of_use.ui.complaint.ComplaintFragment;
import com.torleno.islearn.feature_terms_of_use.ui.complaint.ComplaintFragment_MembersInjector;
import com.torleno.islearn.feature_terms_of_use.ui.publicProfile.SendReportFragment;
import com.torleno.islearn.feature_terms_of_use.ui.publicProfile.SendReportFragment_MembersInjector;
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.TermsOfUseFragment;
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.TermsOfUseFragment_MembersInjector;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Raw Provider casts below hand typed providers to factories and map slots with different generic
 * parameters, so unchecked and rawtypes warnings are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerITermsOfUseComponent {
  private DaggerITermsOfUseComponent() {
  }

  // Each builder yields its own component, so the memoized settings and feature handler are shared
  // within one component but never across two built components.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TermsOfUseModule termsOfUseModule;

    private ITermsOfUseDependencies iTermsOfUseDependencies;

    private Builder() {
    }

    /**
     * Optional: a null argument throws at once, but skipping the call leaves the field null, and
     * build() then substitutes a default module.
     */
    public Builder termsOfUseModule(TermsOfUseModule termsOfUseModule) {
      this.termsOfUseModule = Preconditions.checkNotNull(termsOfUseModule);
      return this;
    }

    /**
     * Required: a null argument throws here, and build() refuses to proceed if this setter was
     * never called.
     */
    public Builder iTermsOfUseDependencies(ITermsOfUseDependencies iTermsOfUseDependencies) {
      this.iTermsOfUseDependencies = Preconditions.checkNotNull(iTermsOfUseDependencies);
      return this;
    }

    /**
     * A component can be built only after the dependencies object is set. The module falls back to
     * a default instance.
     */
    public ITermsOfUseComponent build() {
      if(termsOfUseModule == null) {
        this.termsOfUseModule = new TermsOfUseModule();
      }
      // Throws IllegalStateException naming ITermsOfUseDependencies when the setter was skipped,
      // before any provider is wired.
      Preconditions.checkBuilderRequirement(iTermsOfUseDependencies, ITermsOfUseDependencies.class);
      return new ITermsOfUseComponentImpl(termsOfUseModule, iTermsOfUseDependencies);
    }
  }

  // Keeps the module and dependencies for the direct getters below. It also holds a provider for
  // each binding used by the view-model map and the feature handler.
  private static final class ITermsOfUseComponentImpl implements ITermsOfUseComponent {
    private final ITermsOfUseDependencies iTermsOfUseDependencies;

    private final TermsOfUseModule termsOfUseModule;

    private final ITermsOfUseComponentImpl iTermsOfUseComponentImpl = this;

    private Provider<ComplaintState> provideComplaintStateProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<ComplaintStorage> complaintStorageProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<ComplaintGateway> complaintGatewayProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<NetworkStateObservable> getNetworkStateObservableProvider;

    private Provider<ComplaintAutoSender> complaintAutoSenderProvider;

    private Provider<SaveComplaintUseCase> saveComplaintUseCaseProvider;

    private Provider<IContentComplaintSettings> getContentComplaintSettingsProvider;

    private Provider<IBaseNavigator> getFeatureNavigatorProvider;

    private Provider<ComplaintViewModel> complaintViewModelProvider;

    private Provider<TermsOfUseState> provideTermsOfUseStateProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<TermsOfUseStringProvider> termsOfUseStringProvider;

    private Provider<TermsOfUseViewModel> termsOfUseViewModelProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so it holds one TermsOfUseAcceptanceSettings for the
     * component's lifetime. The accept, check and reset use cases all read and write through that
     * same instance.
     */
    private Provider<TermsOfUseAcceptanceSettings> termsOfUseAcceptanceSettingsProvider;

    private Provider<DataStore<Preferences>> provideTermsOfUseAcceptanceDataStoreProvider;

    private Provider<AcceptTermsOfUseUseCase> acceptTermsOfUseUseCaseProvider;

    private Provider<CheckAcceptanceOfTermsOfUseUseCase> checkAcceptanceOfTermsOfUseUseCaseProvider;

    /**
     * Supplies the build-config flag that TermsOfUseFeatureToggle combines with the user provider.
     */
    private Provider<Boolean> provideTermsOfUseEnableByBuildConfigProvider;

    private Provider<TermsOfUseFeatureToggle> termsOfUseFeatureToggleProvider;

    /**
     * Memoized like the acceptance settings, so getTermsOfUseFeatureEventProvider and every
     * TermsOfUseChangedViewModel receive the same handler.
     */
    private Provider<TermsOfUseFeatureHandler> termsOfUseFeatureHandlerProvider;

    private Provider<TermsOfUseChangedViewModel> termsOfUseChangedViewModelProvider;

    private ITermsOfUseComponentImpl(TermsOfUseModule termsOfUseModuleParam,
        ITermsOfUseDependencies iTermsOfUseDependenciesParam) {
      this.iTermsOfUseDependencies = iTermsOfUseDependenciesParam;
      this.termsOfUseModule = termsOfUseModuleParam;
      // initialize must run first, because initialize2 reads the acceptance, check, toggle and
      // scope providers it assigns. Swapped, the feature handler factory would be handed null
      // providers.
      initialize(termsOfUseModuleParam, iTermsOfUseDependenciesParam);
      initialize2(termsOfUseModuleParam, iTermsOfUseDependenciesParam);
    }

    /**
     * Builds a fresh three-entry map on each call, keyed by view-model class. Each value is a
     * provider that creates a new view model whenever the factory asks for that class.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw casts let typed providers sit under the Provider<ViewModel> value type of the map.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(ComplaintViewModel.class, (Provider) complaintViewModelProvider).put(TermsOfUseViewModel.class, (Provider) termsOfUseViewModelProvider).put(TermsOfUseChangedViewModel.class, (Provider) termsOfUseChangedViewModelProvider).build();
    }

    /**
     * Each call creates a separate storage over the box store from the dependencies. It also gets
     * its own mapper, so the storage and gateway helpers share no instance between calls.
     */
    private ComplaintStorage complaintStorage() {
      return new ComplaintStorage(Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getBoxStore()), new ComplaintMapper());
    }

    /**
     * The request body creator is created fresh along with each gateway. The network state
     * provider and analytics logger come from the dependencies and must be non-null.
     */
    private ComplaintGateway complaintGateway() {
      return new ComplaintGateway(Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getAnalyticsLogger()), new ComplaintRequestBodyCreator());
    }

    /**
     * Backs getOpenComplaintCreationUseCase; a new use case wrapping the feature navigator is
     * returned each time.
     */
    private OpenComplaintCreationUseCase openComplaintCreationUseCase() {
      return new OpenComplaintCreationUseCase(Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getFeatureNavigator()));
    }

    private void initialize(TermsOfUseModule termsOfUseModuleParam,
        ITermsOfUseDependencies iTermsOfUseDependenciesParam) {
      // Module-backed state and scope factories ask the module on every get; none of them is
      // memoized here.
      this.provideComplaintStateProvider = TermsOfUseModule_ProvideComplaintStateFactory.create(termsOfUseModuleParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iTermsOfUseDependenciesParam);
      this.getUserProvider = new GetUserProviderProvider(iTermsOfUseDependenciesParam);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iTermsOfUseDependenciesParam);
      // The storage provider itself is unscoped, so the auto-sender and the save use case each get
      // their own ComplaintStorage instance.
      this.complaintStorageProvider = ComplaintStorage_Factory.create(getBoxStoreProvider, ComplaintMapper_Factory.create());
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iTermsOfUseDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iTermsOfUseDependenciesParam);
      this.complaintGatewayProvider = ComplaintGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider, ComplaintRequestBodyCreator_Factory.create());
      this.provideCoroutineScopeProvider = TermsOfUseModule_ProvideCoroutineScopeFactory.create(termsOfUseModuleParam);
      this.getNetworkStateObservableProvider = new GetNetworkStateObservableProvider(iTermsOfUseDependenciesParam);
      // This auto-sender provider is unscoped too. Each SaveComplaintUseCase therefore gets a new
      // ComplaintAutoSender, distinct from the one returned by getComplaintAutoSender.
      this.complaintAutoSenderProvider = ComplaintAutoSender_Factory.create((Provider) complaintStorageProvider, complaintGatewayProvider, provideCoroutineScopeProvider, getCoroutineContextProvider, getNetworkStateObservableProvider);
      // The raw cast passes the storage provider where the factory expects a differently typed
      // provider.
      this.saveComplaintUseCaseProvider = SaveComplaintUseCase_Factory.create(getCoroutineContextProvider, getUserProvider, (Provider) complaintStorageProvider, complaintAutoSenderProvider);
      this.getContentComplaintSettingsProvider = new GetContentComplaintSettingsProvider(iTermsOfUseDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iTermsOfUseDependenciesParam);
      this.complaintViewModelProvider = ComplaintViewModel_Factory.create(provideComplaintStateProvider, saveComplaintUseCaseProvider, getContentComplaintSettingsProvider, getFeatureNavigatorProvider);
      this.provideTermsOfUseStateProvider = TermsOfUseModule_ProvideTermsOfUseStateFactory.create(termsOfUseModuleParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iTermsOfUseDependenciesParam);
      // The string provider here feeds only TermsOfUseViewModel; getStringProvider builds its own
      // instance instead of using this provider.
      this.termsOfUseStringProvider = TermsOfUseStringProvider_Factory.create(getUserProvider, getApplicationContextProvider);
      this.termsOfUseViewModelProvider = TermsOfUseViewModel_Factory.create(provideTermsOfUseStateProvider, getUserProvider, termsOfUseStringProvider, getFeatureNavigatorProvider);
      // The data store factory is unscoped, but only the memoized settings provider below calls
      // it. In practice it therefore runs once per component along this path.
      this.provideTermsOfUseAcceptanceDataStoreProvider = TermsOfUseModule_ProvideTermsOfUseAcceptanceDataStoreFactory.create(termsOfUseModuleParam, getApplicationContextProvider);
      this.termsOfUseAcceptanceSettingsProvider = DoubleCheck.provider(TermsOfUseAcceptanceSettings_Factory.create(provideTermsOfUseAcceptanceDataStoreProvider));
      this.acceptTermsOfUseUseCaseProvider = AcceptTermsOfUseUseCase_Factory.create(termsOfUseAcceptanceSettingsProvider);
      this.checkAcceptanceOfTermsOfUseUseCaseProvider = CheckAcceptanceOfTermsOfUseUseCase_Factory.create(termsOfUseAcceptanceSettingsProvider);
      this.provideTermsOfUseEnableByBuildConfigProvider = TermsOfUseModule_ProvideTermsOfUseEnableByBuildConfigFactory.create(termsOfUseModuleParam);
      // The toggle provider stays unscoped and is passed to the feature handler factory.
      // getTermsOfUseFeatureToggle bypasses it and constructs a toggle directly.
      this.termsOfUseFeatureToggleProvider = TermsOfUseFeatureToggle_Factory.create(getUserProvider, provideTermsOfUseEnableByBuildConfigProvider);
    }

    private void initialize2(TermsOfUseModule termsOfUseModuleParam,
        ITermsOfUseDependencies iTermsOfUseDependenciesParam) {
      // Uses four providers assigned in initialize. DoubleCheck ensures the handler is created
      // only once, on the first get, even when several threads ask at once.
      this.termsOfUseFeatureHandlerProvider = DoubleCheck.provider(TermsOfUseFeatureHandler_Factory.create(acceptTermsOfUseUseCaseProvider, checkAcceptanceOfTermsOfUseUseCaseProvider, termsOfUseFeatureToggleProvider, provideCoroutineScopeProvider));
      // The change view model receives the memoized handler provider, so every instance it builds
      // talks to the shared handler.
      this.termsOfUseChangedViewModelProvider = TermsOfUseChangedViewModel_Factory.create(getFeatureNavigatorProvider, (Provider) termsOfUseFeatureHandlerProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new MultiViewModelFactory per call, backed by a new map. The view models it yields are
      // still created per request, apart from the shared handler inside them.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public ComplaintAutoSender getComplaintAutoSender() {
      // Returns a new sender on each call, with its own storage, gateway and a coroutine scope
      // obtained from the module. It is not the instance used inside SaveComplaintUseCase.
      return new ComplaintAutoSender(complaintStorage(), complaintGateway(), TermsOfUseModule_ProvideCoroutineScopeFactory.provideCoroutineScope(termsOfUseModule), Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getNetworkStateObservable()));
    }

    @Override
    public TermsOfUseFeatureToggle getTermsOfUseFeatureToggle() {
      // Calls the module method directly instead of going through the provider field, so the flag
      // is read again on each call.
      return new TermsOfUseFeatureToggle(Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getUserProvider()), termsOfUseModule.provideTermsOfUseEnableByBuildConfig());
    }

    @Override
    public IOpenComplaintCreationUseCase getOpenComplaintCreationUseCase() {
      // The returned object is the concrete use case exposed under its API interface.
      return openComplaintCreationUseCase();
    }

    @Override
    public AcceptTermsOfUseUseCase getAcceptTermsOfUseUseCase() {
      // Wraps the single memoized settings instance, so acceptance recorded here is what the check
      // use case later reads.
      return new AcceptTermsOfUseUseCase(termsOfUseAcceptanceSettingsProvider.get());
    }

    @Override
    public CheckAcceptanceOfTermsOfUseUseCase getCheckAcceptanceOfTermsOfUse() {
      // Shares the same settings instance as the accept and reset use cases.
      return new CheckAcceptanceOfTermsOfUseUseCase(termsOfUseAcceptanceSettingsProvider.get());
    }

    @Override
    public TermsOfUseChangedFragmentProvider getTermsOfUseChangedFragmentProvider() {
      // Needs no dependencies; a new provider object is returned every time.
      return new TermsOfUseChangedFragmentProvider();
    }

    @Override
    public TermsOfUseStringProvider getStringProvider() {
      // Built directly from the dependencies on each call. Every injected bottom sheet therefore
      // gets its own string provider.
      return new TermsOfUseStringProvider(Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getApplicationContext()));
    }

    @Override
    public TermsOfUseFeatureHandler getTermsOfUseFeatureEventProvider() {
      // Unlike most getters, this returns the memoized handler, so every call within one component
      // yields the same object.
      return termsOfUseFeatureHandlerProvider.get();
    }

    @Override
    public ResetTermsOfUseAcceptanceUseCase getResetTermsOfUseAcceptanceUseCase() {
      // Resets through the same shared settings, so a later acceptance check sees the reset.
      return new ResetTermsOfUseAcceptanceUseCase(termsOfUseAcceptanceSettingsProvider.get());
    }

    @Override
    public void inject(ComplaintFragment complaintFragment) {
      // Each inject overload delegates to a private helper, which sets the fragment's injectable
      // members and returns the instance.
      injectComplaintFragment(complaintFragment);
    }

    @Override
    public void inject(
        TermsOfUseChangedBottomSheetFragment termsOfUseChangedBottomSheetFragment) {
      injectTermsOfUseChangedBottomSheetFragment(termsOfUseChangedBottomSheetFragment);
    }

    @Override
    public void inject(TermsOfUseFragment termsOfUseFragment) {
      injectTermsOfUseFragment(termsOfUseFragment);
    }

    @Override
    public void inject(SendReportFragment sendReportFragment) {
      injectSendReportFragment(sendReportFragment);
    }

    private ComplaintFragment injectComplaintFragment(ComplaintFragment instance) {
      // The context comes from the dependencies and is checked for null at injection time, not
      // when the component is built.
      ComplaintFragment_MembersInjector.injectMApplicationContext(instance, Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getApplicationContext()));
      return instance;
    }

    private TermsOfUseChangedBottomSheetFragment injectTermsOfUseChangedBottomSheetFragment(
        TermsOfUseChangedBottomSheetFragment instance) {
      // Goes through getStringProvider, so each fragment receives a newly built string provider.
      TermsOfUseChangedBottomSheetFragment_MembersInjector.injectStringProvider(instance, getStringProvider());
      return instance;
    }

    private TermsOfUseFragment injectTermsOfUseFragment(TermsOfUseFragment instance) {
      // The JS preparer is taken straight from the module for each injected fragment.
      TermsOfUseFragment_MembersInjector.injectJSPreparer(instance, TermsOfUseModule_ProvideJSPreparerFactory.provideJSPreparer(termsOfUseModule));
      return instance;
    }

    private SendReportFragment injectSendReportFragment(SendReportFragment instance) {
      // Same injection as ComplaintFragment: only the application context is set.
      SendReportFragment_MembersInjector.injectMApplicationContext(instance, Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getApplicationContext()));
      return instance;
    }

    /**
     * Each of these adapters stores the dependencies object and forwards to one accessor on every
     * get without caching. A null result throws a NullPointerException at the point a consumer
     * asks, not at build time.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetCoroutineContextProviderProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetUserProviderProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getUserProvider());
      }
    }

    /**
     * Returns the box store afresh per get; ComplaintStorage_Factory pulls it only when a storage
     * is created.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetBoxStoreProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getBoxStore());
      }
    }

    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetNetworkStateProviderProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetAnalyticsLoggerProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetNetworkStateObservableProvider implements Provider<NetworkStateObservable> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetNetworkStateObservableProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public NetworkStateObservable get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getNetworkStateObservable());
      }
    }

    private static final class GetContentComplaintSettingsProvider implements Provider<IContentComplaintSettings> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetContentComplaintSettingsProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public IContentComplaintSettings get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getContentComplaintSettings());
      }
    }

    /**
     * The navigator feeds the complaint, terms-of-use and change view models, and is looked up
     * again for each one.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IBaseNavigator> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetFeatureNavigatorProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public IBaseNavigator get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getFeatureNavigator());
      }
    }

    /**
     * Shared by the string provider, the data store factory and the fragment injection helpers,
     * each resolving the context lazily through this adapter.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final ITermsOfUseDependencies iTermsOfUseDependencies;

      GetApplicationContextProvider(ITermsOfUseDependencies iTermsOfUseDependencies) {
        this.iTermsOfUseDependencies = iTermsOfUseDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iTermsOfUseDependencies.getApplicationContext());
      }
    }
  }
}
