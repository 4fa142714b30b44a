/*
 * Wires the supervisor requests feature into one object graph: a Builder collects a module and an
 * outside dependencies interface, and the component turns them into a chain of providers. Values
 * from outside the feature come in lazily through small adapter providers, which read the
 * dependencies interface on every get(). Request data flows from network state, analytics and a
 * Gson parser into a gateway, then into repositories and use cases, then into executors. Those
 * executors feed the editor store and the list view model. Screens get view models through a
 * class-keyed factory map, and fragments get mappers, text builders and navigators through the
 * inject methods.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.torleno.islearn.core_navigation.FeatureNavigator_Factory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory_Impl;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage_Factory;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreui.ui.view.IImageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestsNavigator;
import com.torleno.islearn.feature_supervisor_requests_impl.data.JsonDataMapper_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestListRepository;
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestListRepository_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestsEditorRepository;
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestsEditorRepository_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestsGateway;
import com.torleno.islearn.feature_supervisor_requests_impl.data.RequestsGateway_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.data.SendRequestsRepository;
import com.torleno.islearn.feature_supervisor_requests_impl.data.SendRequestsRepository_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CheckConnectionUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CheckConnectionUseCase_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CourseRequestsUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CourseRequestsUseCase_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.RequestsEditorPreparer_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.TrainingRequestsUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.TrainingRequestsUseCase_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.FilterLearnerRequestsSummaryUseCase_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.FilterLearnerRequestsUseCase_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.CancelRequestUseCase;
import com.torleno.islearn.feature_supervisor_requests_impl.domain.requests.CancelRequestUseCase_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.SupervisorRequestFragmentProvider;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.SupervisorRequestsViewModel;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.SupervisorRequestsViewModel_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorExecutor;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorExecutor_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorReducer;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorReducer_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorStore;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorStore_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.CourseSelectionStateMapper_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.ItemStateMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.ItemStateMapper_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.LearnerSelectionStateMapper_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.SessionSelectionStateMapper_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.SubmitStateMapper_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers.TrainingSelectionStateMapper_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListExecutor;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListExecutor_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListReducer_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListViewModel;
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListViewModel_Factory;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.SupervisorRequestFragment;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.SupervisorRequestFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.SessionTextBuilder;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.CourseItemMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.CourseSelectionFragment;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course.CourseSelectionFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.LearnerItemMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.LearnerSelectionFragment;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.learner.LearnerSelectionFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.SessionItemMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.SessionSelectionFragment;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.SessionSelectionFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.SubmitFragment;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.SubmitFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.SubmitItemMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.TrainingItemMapper;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.TrainingSelectionFragment;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.training.TrainingSelectionFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.learners.LearnerRequestsFragment;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.learners.LearnerRequestsFragment_MembersInjector;
import com.torleno.islearn.feature_supervisor_requests_impl.ui.list.RequestsListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Unchecked and raw-type warnings are silenced because typed factories are stored in fields
 * through raw Provider casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerISupervisorRequestsComponent {
  // Cannot be created; the only entry point is builder().
  private DaggerISupervisorRequestsComponent() {
  }

  // Each call returns an independent Builder, so each built component has its own provider graph
  // and its own memoized single instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two inputs of the component. Setters may be called in any order, and calling one
  // again overwrites the earlier value.
  public static final class Builder {
    private SupervisorRequestsModule supervisorRequestsModule;

    private ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

    private Builder() {
    }

    public Builder supervisorRequestsModule(SupervisorRequestsModule supervisorRequestsModule) {
      // A null argument fails at once with a NullPointerException from checkNotNull instead of at
      // build(). To use the default module, skip this setter.
      this.supervisorRequestsModule = Preconditions.checkNotNull(supervisorRequestsModule);
      return this;
    }

    public Builder iSupervisorRequestsDependencies(
        ISupervisorRequestsDependencies iSupervisorRequestsDependencies) {
      // The same null rule applies here, but unlike the module this input is required before
      // build().
      this.iSupervisorRequestsDependencies = Preconditions.checkNotNull(iSupervisorRequestsDependencies);
      return this;
    }

    /**
     * The module is optional and defaults to a new instance made with no arguments. The
     * dependencies are required: checkBuilderRequirement throws an IllegalStateException naming
     * ISupervisorRequestsDependencies if the setter was never called. Calling build() twice on one
     * Builder gives two separate components that share the same module and dependencies objects.
     */
    public ISupervisorRequestsComponent build() {
      if (supervisorRequestsModule == null) {
        // Stored back into the field, so a second build() reuses this same default module instead
        // of making another.
        this.supervisorRequestsModule = new SupervisorRequestsModule();
      }
      Preconditions.checkBuilderRequirement(iSupervisorRequestsDependencies, ISupervisorRequestsDependencies.class);
      return new ISupervisorRequestsComponentImpl(supervisorRequestsModule, iSupervisorRequestsDependencies);
    }
  }

  // Holds every provider of the feature graph. Most providers are unscoped, so each get() builds a
  // new object. Only the editor reducer and the LocalCiceroneStorage are wrapped in DoubleCheck,
  // so each is created once per component.
  private static final class ISupervisorRequestsComponentImpl implements ISupervisorRequestsComponent {
    private final ISupervisorRequestsComponentImpl iSupervisorRequestsComponentImpl = this;

    private Provider<SupervisorRequestsViewModel> supervisorRequestsViewModelProvider;

    /**
     * An adapter over the dependencies, used by the supervisor view model, the editor executor and
     * the list executor.
     */
    private Provider<ISupervisorRequestsNavigator> getFeatureNavigatorProvider;

    private Provider<RequestsEditorState> defaultRequestsEditorStateProvider;

    private Provider<IUserProvider> getUserProvider;

    /**
     * Memoized through DoubleCheck, so every editor store created by this component shares one
     * reducer instance.
     */
    private Provider<RequestsEditorReducer> requestsEditorReducerProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<Gson> provideJsonParserProvider;

    private Provider<RequestsGateway> requestsGatewayProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<RequestsEditorRepository> requestsEditorRepositoryProvider;

    private Provider<ItemStateMapper> itemStateMapperProvider;

    private Provider<SendRequestsRepository> sendRequestsRepositoryProvider;

    /**
     * Yields a CoroutineScope from the module. Only the course and training request use cases
     * receive it.
     */
    private Provider<CoroutineScope> provideCoroutineContextProvider;

    private Provider<CourseRequestsUseCase> courseRequestsUseCaseProvider;

    private Provider<TrainingRequestsUseCase> trainingRequestsUseCaseProvider;

    private Provider<CheckConnectionUseCase> checkConnectionUseCaseProvider;

    private Provider<RequestsEditorExecutor> requestsEditorExecutorProvider;

    private Provider<RequestsEditorStore> requestsEditorStoreProvider;

    private Provider<RequestListRepository> requestListRepositoryProvider;

    private Provider<CancelRequestUseCase> cancelRequestUseCaseProvider;

    private Provider<RequestsListExecutor> requestsListExecutorProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<RequestsListViewModel> requestsListViewModelProvider;

    /**
     * Kept as the concrete factory type instead of a Provider, because createFactoryProvider takes
     * this factory to build the navigator factory provider.
     */
    private FeatureNavigator_Factory featureNavigatorProvider;

    /**
     * Memoized, so every navigator built through the factory uses the same storage for the
     * lifetime of this component.
     */
    private Provider<LocalCiceroneStorage> localCiceroneStorageProvider;

    private Provider<IFeatureNavigatorFactory> iFeatureNavigatorFactoryProvider;

    /**
     * Kept after initialization because the mapper helpers and the date provider calls use the
     * module and the dependencies directly on each injection, not through cached providers.
     */
    private final SupervisorRequestsModule supervisorRequestsModule;

    private final ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

    /**
     * Fields are assigned first, then initialize and initialize2 run in that order. initialize2
     * reads localCiceroneStorageProvider, which initialize sets, so swapping the two calls would
     * hand FeatureNavigator_Factory a null provider.
     */
    private ISupervisorRequestsComponentImpl(SupervisorRequestsModule supervisorRequestsModuleParam,
        ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
      this.supervisorRequestsModule=supervisorRequestsModuleParam;
      this.iSupervisorRequestsDependencies=iSupervisorRequestsDependenciesParam;
      initialize(supervisorRequestsModuleParam, iSupervisorRequestsDependenciesParam);
      initialize2(supervisorRequestsModuleParam, iSupervisorRequestsDependenciesParam);
    }

    /**
     * Builds a new map on each call with exactly three entries, matching the capacity of 3 passed
     * to newMapBuilder. The raw Provider casts let each typed provider sit under the shared
     * ViewModel value type. Because these providers are unscoped, each get() through the map
     * creates a new view model or store instance.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(3).put(SupervisorRequestsViewModel.class, ((Provider) supervisorRequestsViewModelProvider)).put(RequestsEditorStore.class, ((Provider) requestsEditorStoreProvider)).put(RequestsListViewModel.class, ((Provider) requestsListViewModelProvider)).build();
    }

    /**
     * Builds a new image loader on every call from the module and the application context. A null
     * context from the dependencies fails with a NullPointerException before the module is called.
     * For example, injecting one learner screen and one submit screen creates two separate
     * loaders.
     */
    private IImageLoader iImageLoader() {
      return SupervisorRequestsModule_ProvideImageLoaderFactory.provideImageLoader(supervisorRequestsModule, Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getApplicationContext()));
    }

    /**
     * A new mapper per injection, each holding its own image loader.
     */
    private LearnerItemMapper learnerItemMapper() {
      return new LearnerItemMapper(iImageLoader());
    }

    /**
     * Asks the module for a date provider on each call; no provider field in this component caches
     * it.
     */
    private TrainingItemMapper trainingItemMapper() {
      return new TrainingItemMapper(SupervisorRequestsModule_ProvideDateProviderFactory.provideDateProvider(supervisorRequestsModule));
    }

    private SessionItemMapper sessionItemMapper() {
      return new SessionItemMapper(SupervisorRequestsModule_ProvideDateProviderFactory.provideDateProvider(supervisorRequestsModule));
    }

    /**
     * Combines an image loader, a date provider and the user provider. The user provider is read
     * from the dependencies at injection time and must not be null, or checkNotNullFromComponent
     * throws.
     */
    private SubmitItemMapper submitItemMapper() {
      return new SubmitItemMapper(iImageLoader(), SupervisorRequestsModule_ProvideDateProviderFactory.provideDateProvider(supervisorRequestsModule), Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getUserProvider()));
    }

    /**
     * Wires providers in dependency order: each factory receives provider fields that must already
     * be assigned above it. Moving a line before the field it reads would capture null. The
     * gateway provider is unscoped, so each repository or use case created gets a gateway of its
     * own.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SupervisorRequestsModule supervisorRequestsModuleParam,
        final ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
      // Each get() reads the navigator from the dependencies again instead of keeping the first
      // result.
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iSupervisorRequestsDependenciesParam);
      this.supervisorRequestsViewModelProvider = (Provider) SupervisorRequestsViewModel_Factory.create(getFeatureNavigatorProvider);
      this.getUserProvider = new GetUserProviderProvider(iSupervisorRequestsDependenciesParam);
      // The module derives the initial editor state from the user provider.
      this.defaultRequestsEditorStateProvider = (Provider) SupervisorRequestsModule_DefaultRequestsEditorStateProviderFactory.create(supervisorRequestsModuleParam, getUserProvider);
      // The five selection and submit state mappers are given to the single memoized reducer.
      this.requestsEditorReducerProvider = (Provider) DoubleCheck.provider(RequestsEditorReducer_Factory.create(LearnerSelectionStateMapper_Factory.create(), CourseSelectionStateMapper_Factory.create(), TrainingSelectionStateMapper_Factory.create(), SessionSelectionStateMapper_Factory.create(), SubmitStateMapper_Factory.create()));
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iSupervisorRequestsDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iSupervisorRequestsDependenciesParam);
      this.provideJsonParserProvider = (Provider) SupervisorRequestsModule_ProvideJsonParserFactory.create(supervisorRequestsModuleParam);
      // The gateway combines network state, analytics logging, the Gson parser from the module and
      // a JSON data mapper. The three repositories and the cancel use case all depend on it.
      this.requestsGatewayProvider = (Provider) RequestsGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider, provideJsonParserProvider, JsonDataMapper_Factory.create());
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iSupervisorRequestsDependenciesParam);
      // The editor repository adds an editor preparer and the coroutine context provider on top of
      // the gateway.
      this.requestsEditorRepositoryProvider = (Provider) RequestsEditorRepository_Factory.create(requestsGatewayProvider, RequestsEditorPreparer_Factory.create(), getCoroutineContextProvider);
      this.itemStateMapperProvider = (Provider) ItemStateMapper_Factory.create(getCoroutineContextProvider);
      this.sendRequestsRepositoryProvider = (Provider) SendRequestsRepository_Factory.create(requestsGatewayProvider, getCoroutineContextProvider);
      this.provideCoroutineContextProvider = (Provider) SupervisorRequestsModule_ProvideCoroutineContextFactory.create(supervisorRequestsModuleParam);
      // The course and training use cases take the same three inputs: the send repository, the
      // module's CoroutineScope and the analytics logger.
      this.courseRequestsUseCaseProvider = (Provider) CourseRequestsUseCase_Factory.create(((Provider) sendRequestsRepositoryProvider), provideCoroutineContextProvider, getAnalyticsLoggerProvider);
      this.trainingRequestsUseCaseProvider = (Provider) TrainingRequestsUseCase_Factory.create(((Provider) sendRequestsRepositoryProvider), provideCoroutineContextProvider, getAnalyticsLoggerProvider);
      this.checkConnectionUseCaseProvider = (Provider) CheckConnectionUseCase_Factory.create(getNetworkStateProvider);
      // The executor gathers editor loading, item state mapping, both send use cases, the
      // connection check and navigation. The store below combines it with the default state and
      // the shared reducer.
      this.requestsEditorExecutorProvider = (Provider) RequestsEditorExecutor_Factory.create(((Provider) requestsEditorRepositoryProvider), itemStateMapperProvider, courseRequestsUseCaseProvider, trainingRequestsUseCaseProvider, checkConnectionUseCaseProvider, getFeatureNavigatorProvider);
      this.requestsEditorStoreProvider = (Provider) RequestsEditorStore_Factory.create(defaultRequestsEditorStateProvider, requestsEditorReducerProvider, requestsEditorExecutorProvider);
      this.requestListRepositoryProvider = (Provider) RequestListRepository_Factory.create(requestsGatewayProvider, getCoroutineContextProvider);
      this.cancelRequestUseCaseProvider = (Provider) CancelRequestUseCase_Factory.create(((Provider) requestsGatewayProvider), getCoroutineContextProvider);
      // The list side uses its own repository and cancel use case, plus two filtering use cases
      // that take no inputs.
      this.requestsListExecutorProvider = (Provider) RequestsListExecutor_Factory.create(((Provider) requestListRepositoryProvider), cancelRequestUseCaseProvider, FilterLearnerRequestsSummaryUseCase_Factory.create(), FilterLearnerRequestsUseCase_Factory.create(), getFeatureNavigatorProvider, getCoroutineContextProvider);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iSupervisorRequestsDependenciesParam);
      // The list reducer is unscoped, unlike the editor reducer, so each list view model gets its
      // own.
      this.requestsListViewModelProvider = (Provider) RequestsListViewModel_Factory.create(RequestsListReducer_Factory.create(), requestsListExecutorProvider, getEmptyListImageFeatureToggleProvider, getUserProvider);
      // Assigned here because initialize2 reads it and runs afterwards.
      this.localCiceroneStorageProvider = (Provider) DoubleCheck.provider(LocalCiceroneStorage_Factory.create());
    }

    /**
     * Finishes the navigator chain. It must run after initialize, which assigns the storage
     * provider used here.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SupervisorRequestsModule supervisorRequestsModuleParam,
        final ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
      this.featureNavigatorProvider = FeatureNavigator_Factory.create(localCiceroneStorageProvider);
      // The resulting factory delegates to FeatureNavigator_Factory, so the navigators it creates
      // draw on the shared storage.
      this.iFeatureNavigatorFactoryProvider = IFeatureNavigatorFactory_Impl.createFactoryProvider(featureNavigatorProvider);
    }

    /**
     * Returns a new factory on each call, over a freshly built map. The view model instances come
     * from the providers wired in initialize.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * A plain new instance per call, built with no injected inputs.
     */
    @Override
    public SupervisorRequestFragmentProvider getFragmentProvider() {
      return new SupervisorRequestFragmentProvider();
    }

    /**
     * Each inject overload forwards to a private helper that writes fields into the given
     * fragment; the fragment the helper returns is not used.
     */
    @Override
    public void inject(LearnerSelectionFragment fragment) {
      injectLearnerSelectionFragment(fragment);
    }

    @Override
    public void inject(CourseSelectionFragment fragment) {
      injectCourseSelectionFragment(fragment);
    }

    @Override
    public void inject(TrainingSelectionFragment fragment) {
      injectTrainingSelectionFragment(fragment);
    }

    @Override
    public void inject(SessionSelectionFragment fragment) {
      injectSessionSelectionFragment(fragment);
    }

    @Override
    public void inject(SubmitFragment fragment) {
      injectSubmitFragment(fragment);
    }

    @Override
    public void inject(LearnerRequestsFragment fragment) {
      injectLearnerRequestsFragment(fragment);
    }

    @Override
    public void inject(SupervisorRequestFragment fragment) {
      injectSupervisorRequestFragment(fragment);
    }

    /**
     * Writes nothing into the fragment, since this screen takes no fields from the component.
     */
    @Override
    public void inject(RequestsListFragment fragment) {
    }

    /**
     * A new LearnerItemMapper with its own image loader is created for each call.
     */
    private LearnerSelectionFragment injectLearnerSelectionFragment(LearnerSelectionFragment instance) {
      LearnerSelectionFragment_MembersInjector.injectMItemMapper(instance, learnerItemMapper());
      return instance;
    }

    private CourseSelectionFragment injectCourseSelectionFragment(CourseSelectionFragment instance) {
      // CourseItemMapper takes no inputs and is created directly.
      CourseSelectionFragment_MembersInjector.injectMItemMapper(instance, new CourseItemMapper());
      return instance;
    }

    private TrainingSelectionFragment injectTrainingSelectionFragment(TrainingSelectionFragment instance) {
      TrainingSelectionFragment_MembersInjector.injectMItemMapper(instance, trainingItemMapper());
      return instance;
    }

    /**
     * Sets two fields. The text builder is a new instance per fragment and is not shared with the
     * submit screen.
     */
    private SessionSelectionFragment injectSessionSelectionFragment(SessionSelectionFragment instance) {
      SessionSelectionFragment_MembersInjector.injectMItemMapper(instance, sessionItemMapper());
      SessionSelectionFragment_MembersInjector.injectMTextBuilder(instance, new SessionTextBuilder());
      return instance;
    }

    /**
     * The submit screen takes its navigator straight from the dependencies, not through
     * getFeatureNavigatorProvider. Both read getFeatureNavigator_5, and a null result throws at
     * injection time.
     */
    private SubmitFragment injectSubmitFragment(SubmitFragment instance) {
      SubmitFragment_MembersInjector.injectMItemMapper(instance, submitItemMapper());
      SubmitFragment_MembersInjector.injectMTextBuilder(instance, new SessionTextBuilder());
      SubmitFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getFeatureNavigator_5()));
      return instance;
    }

    private LearnerRequestsFragment injectLearnerRequestsFragment(LearnerRequestsFragment instance) {
      // Only the current date provider is injected, and the module is asked for it on each
      // injection.
      LearnerRequestsFragment_MembersInjector.injectCurrentDateProvider(instance, SupervisorRequestsModule_ProvideDateProviderFactory.provideDateProvider(supervisorRequestsModule));
      return instance;
    }

    /**
     * The navigator factory is fetched from its provider at injection time, after initialize2 has
     * set it. The navigators it builds rely on the one LocalCiceroneStorage kept by this
     * component.
     */
    private SupervisorRequestFragment injectSupervisorRequestFragment(SupervisorRequestFragment instance) {
      SupervisorRequestFragment_MembersInjector.injectFeatureNavigatorFactory(instance, iFeatureNavigatorFactoryProvider.get());
      return instance;
    }

    /**
     * Adapts a dependency getter to a Provider. The getter is called on every get(), so nothing is
     * cached here, and a null return raises a NullPointerException from checkNotNullFromComponent.
     * The five adapter classes below follow the same pattern for other dependencies.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<ISupervisorRequestsNavigator> {
      private final ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

      GetFeatureNavigatorProvider(ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
        this.iSupervisorRequestsDependencies = iSupervisorRequestsDependenciesParam;
      }

      @Override
      public ISupervisorRequestsNavigator get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getFeatureNavigator_5());
      }
    }

    /**
     * Supplies the user provider to the default editor state and to the list view model.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

      GetUserProviderProvider(ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
        this.iSupervisorRequestsDependencies = iSupervisorRequestsDependenciesParam;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getUserProvider());
      }
    }

    /**
     * Used by both the gateway and the connection check use case.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

      GetNetworkStateProviderProvider(ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
        this.iSupervisorRequestsDependencies = iSupervisorRequestsDependenciesParam;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Reaches the gateway and both send use cases.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

      GetAnalyticsLoggerProvider(ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
        this.iSupervisorRequestsDependencies = iSupervisorRequestsDependenciesParam;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Feeds all three repositories, the item state mapper, the cancel use case and the list
     * executor.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

      GetCoroutineContextProviderProvider(ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
        this.iSupervisorRequestsDependencies = iSupervisorRequestsDependenciesParam;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Used only by the list view model.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final ISupervisorRequestsDependencies iSupervisorRequestsDependencies;

      GetEmptyListImageFeatureToggleProvider(
          ISupervisorRequestsDependencies iSupervisorRequestsDependenciesParam) {
        this.iSupervisorRequestsDependencies = iSupervisorRequestsDependenciesParam;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iSupervisorRequestsDependencies.getEmptyListImageFeatureToggle());
      }
    }
  }
}
