/*
 * Builds the object graph for the Pulse feature. A builder takes an optional module and required
 * external dependencies, and an inner component wires all its providers once, when it is
 * constructed. Those providers build two view models, one for the dashboard and one for the
 * survey, which are handed out through a class-keyed view-model factory. Two fragments get web and
 * toggle objects by member injection. ReloadTrigger and NewPulseSurveyChecker are cached once per
 * component and shared, and external dependencies are read lazily and null-checked when they are
 * requested.
 */
package com.torleno.islearn.feature_pulse.di;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_pulse.data.PulseGateway;
import com.torleno.islearn.feature_pulse.data.PulseGateway_Factory;
import com.torleno.islearn.feature_pulse.domain.CheckNewSurveyUseCase;
import com.torleno.islearn.feature_pulse.domain.CheckNewSurveyUseCase_Factory;
import com.torleno.islearn.feature_pulse.domain.GetPulseSurveyUrlUseCase;
import com.torleno.islearn.feature_pulse.domain.GetPulseSurveyUrlUseCase_Factory;
import com.torleno.islearn.feature_pulse.domain.GetPulseUrlUseCase;
import com.torleno.islearn.feature_pulse.domain.GetPulseUrlUseCase_Factory;
import com.torleno.islearn.feature_pulse.domain.NewPulseSurveyChecker;
import com.torleno.islearn.feature_pulse.domain.NewPulseSurveyChecker_Factory;
import com.torleno.islearn.feature_pulse.presentation.PulseState;
import com.torleno.islearn.feature_pulse.presentation.ReloadTrigger;
import com.torleno.islearn.feature_pulse.presentation.ReloadTrigger_Factory;
import com.torleno.islearn.feature_pulse.presentation.dashboard.PulseViewModel;
import com.torleno.islearn.feature_pulse.presentation.dashboard.PulseViewModel_Factory;
import com.torleno.islearn.feature_pulse.presentation.survey.PulseSurveyViewModel;
import com.torleno.islearn.feature_pulse.presentation.survey.PulseSurveyViewModel_Factory;
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment;
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment_MembersInjector;
import com.torleno.islearn.feature_pulse.ui.survey.PulseSurveyFragment;
import com.torleno.islearn.feature_pulse.ui.survey.PulseSurveyFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Only an entry point: the private constructor blocks instances, and all work goes through
 * builder().
 */
public final class DaggerIPulseComponent {
  private DaggerIPulseComponent() {
  }

  /**
   * Each call returns a fresh Builder with no state shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component; iPulseModule may be left unset, but iPulseDependencies
   * must be set before build().
   */
  public static final class Builder {
    private IPulseModule iPulseModule;

    private IPulseDependencies iPulseDependencies;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null argument at once, so a null cannot slip in and only fail later
     * during wiring.
     */
    public Builder iPulseModule(IPulseModule iPulseModule) {
      this.iPulseModule = Preconditions.checkNotNull(iPulseModule);
      return this;
    }

    public Builder iPulseDependencies(IPulseDependencies iPulseDependencies) {
      this.iPulseDependencies = Preconditions.checkNotNull(iPulseDependencies);
      return this;
    }

    /**
     * Produces a new, independent component on every call, so the cached providers inside are not
     * shared across two components built from the same builder.
     */
    public IPulseComponent build() {
      // The module is optional because a default instance is built when none was supplied.
      if (iPulseModule == null) {
        this.iPulseModule = new IPulseModule();
      }
      // Fails build() if iPulseDependencies was never set, since there is no default for the
      // external dependencies.
      Preconditions.checkBuilderRequirement(iPulseDependencies, IPulseDependencies.class);
      return new IPulseComponentImpl(iPulseModule, iPulseDependencies);
    }
  }

  /**
   * Holds the module and dependencies, and keeps as fields the three providers that public methods
   * need after construction; the other providers live only as locals captured inside them.
   */
  private static final class IPulseComponentImpl implements IPulseComponent {
    private final IPulseDependencies iPulseDependencies;

    private final IPulseModule iPulseModule;

    private final IPulseComponentImpl iPulseComponentImpl = this;

    /**
     * Assigned in initialize(); read by mapOfClassOfAndProviderOfViewModel() to create the
     * dashboard view model on demand.
     */
    private Provider<PulseViewModel> pulseViewModelProvider;

    /**
     * Wrapped in DoubleCheck, so getUncompletedSurveyChecker() and every PulseSurveyViewModel see
     * the same checker instance.
     */
    private Provider<NewPulseSurveyChecker> newPulseSurveyCheckerProvider;

    private Provider<PulseSurveyViewModel> pulseSurveyViewModelProvider;

    private IPulseComponentImpl(IPulseModule iPulseModuleParam,
        IPulseDependencies iPulseDependenciesParam) {
      this.iPulseDependencies = iPulseDependenciesParam;
      this.iPulseModule = iPulseModuleParam;
      // The fields must be assigned before initialize(), because the member-injection methods
      // later read iPulseDependencies and iPulseModule directly.
      initialize(iPulseModuleParam, iPulseDependenciesParam);
    }

    /**
     * Nothing here caches the result: each call asks the module again, pulling the HTTP client,
     * coroutine context provider and analytics logger from the dependencies, and a null from any
     * of them fails at this point.
     */
    private WebPageLoader webPageLoader() {
      return IPulseModule_ProvideWebPageLoaderFactory.provideWebPageLoader(iPulseModule, Preconditions.checkNotNullFromComponent(iPulseDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iPulseDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iPulseDependencies.getAnalyticsLogger()));
    }

    /**
     * Called once per fragment injection, so each fragment gets the result of a separate module
     * call built on its own webPageLoader().
     */
    private JsInjector jsInjector() {
      return IPulseModule_ProvideJsInjectorFactory.provideJsInjector(iPulseModule, webPageLoader());
    }

    /**
     * The order matters: each provider is created after the providers it takes as arguments, and
     * newPulseSurveyCheckerProvider is set before it is passed to the survey view-model factory.
     */
    private void initialize(final IPulseModule iPulseModuleParam,
        final IPulseDependencies iPulseDependenciesParam) {
      // Not wrapped in DoubleCheck, so this component does not cache the PulseState; each
      // view-model creation asks the module's factory again.
      Provider<PulseState> providePulseStateProvider = IPulseModule_ProvidePulseStateFactory.create(iPulseModuleParam);
      // The adapter reads the RequestWrapper from the dependencies only when get() is called, not
      // while wiring.
      Provider<RequestWrapper> getRequestWrapperProvider = new GetRequestWrapperProvider(iPulseDependenciesParam);
      Provider<PulseGateway> pulseGatewayProvider = PulseGateway_Factory.create(getRequestWrapperProvider);
      Provider<GetPulseUrlUseCase> getPulseUrlUseCaseProvider = GetPulseUrlUseCase_Factory.create((Provider) pulseGatewayProvider);
      Provider<IBaseNavigator> getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iPulseDependenciesParam);
      // DoubleCheck makes one ReloadTrigger per component, created lazily, and both view models
      // receive that same instance.
      Provider<ReloadTrigger> reloadTriggerProvider = DoubleCheck.provider(ReloadTrigger_Factory.create());
      this.pulseViewModelProvider = PulseViewModel_Factory.create(providePulseStateProvider, getPulseUrlUseCaseProvider, getFeatureNavigatorProvider, reloadTriggerProvider);
      Provider<GetPulseSurveyUrlUseCase> getPulseSurveyUrlUseCaseProvider = GetPulseSurveyUrlUseCase_Factory.create((Provider) pulseGatewayProvider);
      Provider<CheckNewSurveyUseCase> checkNewSurveyUseCaseProvider = CheckNewSurveyUseCase_Factory.create((Provider) pulseGatewayProvider);
      Provider<IUserProvider> getUserProvider = new GetUserProviderProvider(iPulseDependenciesParam);
      Provider<CoroutineContextProvider> getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iPulseDependenciesParam);
      Provider<CoroutineScope> coroutineScopeProvider = IPulseModule_CoroutineScopeFactory.create(iPulseModuleParam, getCoroutineContextProvider);
      // The checker is a lazy per-component singleton; its coroutine scope comes from the module,
      // using the context provider taken from the dependencies.
      this.newPulseSurveyCheckerProvider = DoubleCheck.provider(NewPulseSurveyChecker_Factory.create(checkNewSurveyUseCaseProvider, getUserProvider, coroutineScopeProvider));
      Provider<IABTestingEventLogger> getABTestingEventLoggerProvider = new GetABTestingEventLoggerProvider(iPulseDependenciesParam);
      this.pulseSurveyViewModelProvider = PulseSurveyViewModel_Factory.create(providePulseStateProvider, getPulseSurveyUrlUseCaseProvider, newPulseSurveyCheckerProvider, reloadTriggerProvider, getFeatureNavigatorProvider, getABTestingEventLoggerProvider);
    }

    /**
     * A new factory is created on each call, but it wraps the same stored providers, so any cached
     * objects stay shared.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Returns the DoubleCheck-cached checker, which is created on the first call or on the first
     * survey view-model creation, whichever comes first.
     */
    @Override
    public NewPulseSurveyChecker getUncompletedSurveyChecker() {
      return newPulseSurveyCheckerProvider.get();
    }

    @Override
    public void inject(PulseDashboardFragment pulseDashboardFragment) {
      injectPulseDashboardFragment(pulseDashboardFragment);
    }

    @Override
    public void inject(PulseSurveyFragment pulseSurveyFragment) {
      injectPulseSurveyFragment(pulseSurveyFragment);
    }

    /**
     * A two-entry map keyed by view-model class; the raw casts let the typed providers be stored
     * as providers of ViewModel.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(PulseViewModel.class, (Provider) pulseViewModelProvider).put(PulseSurveyViewModel.class, (Provider) pulseSurveyViewModelProvider).build();
    }

    /**
     * Sets the web view initializer, the empty-list image toggle and a new JsInjector on the
     * fragment; a null from either dependency getter fails injection.
     */
    private PulseDashboardFragment injectPulseDashboardFragment(
        PulseDashboardFragment instance) {
      PulseDashboardFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iPulseDependencies.getWebviewInitializer()));
      PulseDashboardFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iPulseDependencies.getEmptyListImageFeatureToggle()));
      PulseDashboardFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      return instance;
    }

    /**
     * Same three injections as the dashboard fragment, with its own newly requested JsInjector.
     */
    private PulseSurveyFragment injectPulseSurveyFragment(PulseSurveyFragment instance) {
      PulseSurveyFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iPulseDependencies.getWebviewInitializer()));
      PulseSurveyFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iPulseDependencies.getEmptyListImageFeatureToggle()));
      PulseSurveyFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      return instance;
    }

    /**
     * This adapter and the four below it share one pattern: each holds the dependencies and looks
     * the value up on every get() instead of storing it.
     */
    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IPulseDependencies iPulseDependencies;

      GetRequestWrapperProvider(IPulseDependencies iPulseDependencies) {
        this.iPulseDependencies = iPulseDependencies;
      }

      @Override
      public RequestWrapper get() {
        // A dependency that returns null here fails at the moment of use rather than at build
        // time.
        return Preconditions.checkNotNullFromComponent(iPulseDependencies.getRequestWrapper());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<IBaseNavigator> {
      private final IPulseDependencies iPulseDependencies;

      GetFeatureNavigatorProvider(IPulseDependencies iPulseDependencies) {
        this.iPulseDependencies = iPulseDependencies;
      }

      @Override
      public IBaseNavigator get() {
        return Preconditions.checkNotNullFromComponent(iPulseDependencies.getFeatureNavigator());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IPulseDependencies iPulseDependencies;

      GetUserProviderProvider(IPulseDependencies iPulseDependencies) {
        this.iPulseDependencies = iPulseDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iPulseDependencies.getUserProvider());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IPulseDependencies iPulseDependencies;

      GetCoroutineContextProviderProvider(IPulseDependencies iPulseDependencies) {
        this.iPulseDependencies = iPulseDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iPulseDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetABTestingEventLoggerProvider implements Provider<IABTestingEventLogger> {
      private final IPulseDependencies iPulseDependencies;

      GetABTestingEventLoggerProvider(IPulseDependencies iPulseDependencies) {
        this.iPulseDependencies = iPulseDependencies;
      }

      @Override
      public IABTestingEventLogger get() {
        // The A/B testing logger is requested only when a PulseSurveyViewModel is created.
        return Preconditions.checkNotNullFromComponent(iPulseDependencies.getABTestingEventLogger());
      }
    }
  }
}
