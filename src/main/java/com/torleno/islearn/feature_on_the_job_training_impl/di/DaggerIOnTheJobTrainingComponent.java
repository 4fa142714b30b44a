/*
 * Builds and holds the object graph for the on-the-job training feature, from one external
 * dependencies interface and an optional module. A caller goes through the builder, which supplies
 * a default module and requires the dependencies. The component then creates its providers in two
 * passes, each provider wired from the ones assigned before it. It hands out a view-model factory
 * over four stores and view models, a session count provider, a navigation use case, and field
 * injection for eight fragments. A few objects are cached once per component and shared between
 * consumers; the rest are rebuilt on each request, and each value read from the dependencies is
 * null-checked when it is fetched.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import com.torleno.islearn.core_navigation.FeatureNavigator_Factory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory_Impl;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage_Factory;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_on_the_job_training_api.ISessionListUpdater;
import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.data.DataMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnboardingSettings;
import com.torleno.islearn.feature_on_the_job_training_impl.data.OnboardingSettings_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestGateway;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestGateway_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestRepository;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestRepository_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestStorage;
import com.torleno.islearn.feature_on_the_job_training_impl.data.sessionView.SessionRequestStorage_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.OfflineSessionRequestAutoSender;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.OfflineSessionRequestAutoSender_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.SessionRequestMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.SessionRequestMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProducer;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProvider;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProvider_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CheckReviewerUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CheckReviewerUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CloseSessionViewUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CloseSessionViewUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CreateSessionUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CreateSessionUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.DeleteSessionUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.DeleteSessionUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.EditSessionUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.EditSessionUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetOnboardingUrlUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetOnboardingUrlUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationChecklistsUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationChecklistsUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationEmployeesUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationEmployeesUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationReviewersUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionCreationReviewersUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionListUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionListUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionReportUrlUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionReportUrlUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionSummaryUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionSummaryUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionViewUrlUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.GetSessionViewUrlUseCase_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.NavigateToJobTrainingSessionUseCase;
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingState;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingStore;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingStore_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.DateTimeExecutor;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.DateTimeExecutor_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationExecutor;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationExecutor_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationStore;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationStore_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.ItemsMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ChecklistStateReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ChecklistStateReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.DateTimeStateReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.EditStateReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.EmployeeSelectionStateReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.EmployeeSelectionStateReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ReviewerSelectionStateReducer;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers.ReviewerSelectionStateReducer_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionInfoStateMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionSummaryMapper;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.SessionSummaryMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItemMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListStateMapper_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportState;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportViewModel;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportViewModel_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewState;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewViewModel;
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewViewModel_Factory;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.report.OnTheJobTrainingReportFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.report.OnTheJobTrainingReportFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.BaseEditSessionFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.BaseEditSessionFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.DateTimeSelectionFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.DateTimeSelectionFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.SessionConfirmationFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation.SessionConfirmationFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.SessionFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.SessionListFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.SessionListFragment_MembersInjector;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionView.SessionViewFragment;
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionView.SessionViewFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Entry point for the feature's dependency graph; the private constructor means callers can only
 * obtain a component through builder().
 */
public final class DaggerIOnTheJobTrainingComponent {
  private DaggerIOnTheJobTrainingComponent() {
  }

  /**
   * Returns a fresh, empty builder each time, so two builders never share configured values.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module and the dependencies before a component is built; a setter called twice
   * keeps only its last value.
   */
  public static final class Builder {
    /**
     * Optional; left null until set, in which case build() substitutes a default-constructed
     * module.
     */
    private OnTheJobTrainingModule onTheJobTrainingModule;

    /**
     * Required; build() refuses to create a component while this is still null.
     */
    private IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

    private Builder() {
    }

    /**
     * Rejects null with Preconditions.checkNotNull, so a null module fails here rather than later
     * inside build().
     */
    public Builder onTheJobTrainingModule(OnTheJobTrainingModule onTheJobTrainingModule) {
      this.onTheJobTrainingModule = Preconditions.checkNotNull(onTheJobTrainingModule);
      return this;
    }

    /**
     * Supplies the external interface every bridge provider below reads from; null is rejected
     * immediately.
     */
    public Builder iOnTheJobTrainingDependencies(
        IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
      this.iOnTheJobTrainingDependencies = Preconditions.checkNotNull(iOnTheJobTrainingDependencies);
      return this;
    }

    /**
     * Builds a new component on every call; the builder is not reset, so a second build() yields a
     * second, independent graph with its own cached instances.
     */
    public IOnTheJobTrainingComponent build() {
      // The default module is created only when none was set, and checkBuilderRequirement throws
      // an IllegalStateException if the dependencies were never supplied.
      if(onTheJobTrainingModule == null) {this.onTheJobTrainingModule = new OnTheJobTrainingModule();
}      Preconditions.checkBuilderRequirement(iOnTheJobTrainingDependencies, IOnTheJobTrainingDependencies.class);
      // The module and dependencies are handed to the component; any later changes to the builder
      // do not affect this component.
      return new IOnTheJobTrainingComponentImpl(onTheJobTrainingModule, iOnTheJobTrainingDependencies);
    }
  }

  /**
   * Holds every provider of the graph as a field, and implements the component interface by
   * reading from those providers or constructing objects directly from the dependencies.
   */
  private static final class IOnTheJobTrainingComponentImpl implements IOnTheJobTrainingComponent {
    /**
     * Kept so webPageLoader() can call the module's provider method outside the provider fields.
     */
    private final OnTheJobTrainingModule onTheJobTrainingModule;

    /**
     * Kept for the methods that build objects directly and for the fragment injectors, which read
     * from it on every call.
     */
    private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

    private final IOnTheJobTrainingComponentImpl iOnTheJobTrainingComponentImpl = this;

    /**
     * Bridges to the dependencies; each get() asks the dependencies again and does not cache the
     * user provider.
     */
    private Provider<IUserProvider> getUserProvider;

    /**
     * Unscoped, so each new OnTheJobTrainingStore receives its own initial state produced by the
     * module.
     */
    private Provider<OnTheJobTrainingState> provideOnTheJobTrainingStateProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    /**
     * Unscoped; every object that needs a DataMapper gets a separate instance built over the
     * shared user provider bridge.
     */
    private Provider<DataMapper> dataMapperProvider;

    /**
     * Unscoped gateway; each use case built from this provider gets its own gateway instance.
     */
    private Provider<OnTheJobTrainingGateway> onTheJobTrainingGatewayProvider;

    private Provider<GetSessionListUseCase> getSessionListUseCaseProvider;

    /**
     * Wrapped in DoubleCheck, so one cache instance exists per component and is shared by the
     * summary use case, the main executor, the close-session use case and
     * getSessionSummaryUseCase().
     */
    private Provider<TrainingSessionsCache> trainingSessionsCacheProvider;

    private Provider<GetSessionSummaryUseCase> getSessionSummaryUseCaseProvider;

    private Provider<GetSessionCreationEmployeesUseCase> getSessionCreationEmployeesUseCaseProvider;

    private Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider;

    private Provider<GetSessionViewUrlUseCase> getSessionViewUrlUseCaseProvider;

    private Provider<GetOnboardingUrlUseCase> getOnboardingUrlUseCaseProvider;

    private Provider<SessionSummaryMapper> sessionSummaryMapperProvider;

    /**
     * Not wrapped in DoubleCheck, so the component itself does not keep the module's result
     * between requests.
     */
    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<OnboardingSettings> onboardingSettingsProvider;

    /**
     * Unscoped; the scoped producers and use cases that take it each capture whatever the module
     * returns when they are first built.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Cached per component; the main executor, the close-session use case and the session count
     * provider all see the same producer.
     */
    private Provider<SessionCountProducer> sessionCountProducerProvider;

    private Provider<ISessionListUpdater> getDashboardSessionListUpdaterProvider;

    /**
     * Cached per component and shared by the main executor, the main store and the close-session
     * use case, so updates pushed through it reach all three.
     */
    private Provider<SessionInfoUpdater> sessionInfoUpdaterProvider;

    /**
     * Cached per component; the main store, the date-time executor, the session creation executor
     * and the session creation store all receive this same executor instance.
     */
    private Provider<OnTheJobTrainingExecutor> onTheJobTrainingExecutorProvider;

    private Provider<OnTheJobTrainingReducer> onTheJobTrainingReducerProvider;

    /**
     * Unscoped; each request for the main store builds a new store around the shared executor and
     * a fresh initial state.
     */
    private Provider<OnTheJobTrainingStore> onTheJobTrainingStoreProvider;

    private Provider<SessionCreationState> provideSessionCreationStateProvider;

    private Provider<GetSessionCreationReviewersUseCase> getSessionCreationReviewersUseCaseProvider;

    private Provider<GetSessionCreationChecklistsUseCase> getSessionCreationChecklistsUseCaseProvider;

    private Provider<CreateSessionUseCase> createSessionUseCaseProvider;

    private Provider<EditSessionUseCase> editSessionUseCaseProvider;

    private Provider<CheckReviewerUseCase> checkReviewerUseCaseProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<DateTimeExecutor> dateTimeExecutorProvider;

    /**
     * Unscoped; each session creation store gets its own session creation executor, though each
     * one wraps the shared main executor.
     */
    private Provider<SessionCreationExecutor> sessionCreationExecutorProvider;

    private Provider<EmployeeSelectionStateReducer> employeeSelectionStateReducerProvider;

    private Provider<ReviewerSelectionStateReducer> reviewerSelectionStateReducerProvider;

    private Provider<ChecklistStateReducer> checklistStateReducerProvider;

    private Provider<SessionCreationReducer> sessionCreationReducerProvider;

    /**
     * Unscoped session creation store, registered in the view-model map under
     * SessionCreationStore.
     */
    private Provider<SessionCreationStore> sessionCreationStoreProvider;

    private Provider<SessionViewState> provideSessionViewStateProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<SessionRequestMapper> sessionRequestMapperProvider;

    private Provider<SessionRequestStorage> sessionRequestStorageProvider;

    private Provider<SessionRequestGateway> sessionRequestGatewayProvider;

    private Provider<NetworkStateObservable> getNetworkStateObservableProvider;

    private Provider<OfflineSessionRequestAutoSender> offlineSessionRequestAutoSenderProvider;

    /**
     * Unscoped; each request builds a new repository, and with it a new offline auto-sender over
     * new storage and gateway objects.
     */
    private Provider<SessionRequestRepository> sessionRequestRepositoryProvider;

    /**
     * Cached per component; it captures one repository instance at first use, separate from the
     * repositories created for each session view model.
     */
    private Provider<CloseSessionViewUseCase> closeSessionViewUseCaseProvider;

    private Provider<IOnTheJobTrainingNavigator> getFeatureNavigatorProvider;

    /**
     * Unscoped; one of the four entries exposed through the view-model map.
     */
    private Provider<SessionViewViewModel> sessionViewViewModelProvider;

    private Provider<SessionReportState> provideSessionReportStateProvider;

    private Provider<GetSessionReportUrlUseCase> getSessionReportUrlUseCaseProvider;

    private Provider<SessionReportViewModel> sessionReportViewModelProvider;

    private Provider<Flow<Boolean>> getForegroundFlowProvider;

    /**
     * Cached per component and returned by getSessionCountProvider(), so every caller observes the
     * same counts.
     */
    private Provider<SessionCountProvider> sessionCountProvider;

    /**
     * Held as the concrete factory type because the assisted navigator factory below is created
     * from this exact factory.
     */
    private FeatureNavigator_Factory featureNavigatorProvider;

    /**
     * Cached per component, so every feature navigator produced through the navigator factory
     * works over the same storage.
     */
    private Provider<LocalCiceroneStorage> localCiceroneStorageProvider;

    /**
     * Supplies the navigator factory injected into OnTheJobTrainingFragment.
     */
    private Provider<IFeatureNavigatorFactory> iFeatureNavigatorFactoryProvider;

    /**
     * Stores the dependencies and module first, because the helper methods and injectors read
     * these fields rather than the providers.
     */
    private IOnTheJobTrainingComponentImpl(OnTheJobTrainingModule onTheJobTrainingModuleParam,
        IOnTheJobTrainingDependencies iOnTheJobTrainingDependenciesParam) {
      this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependenciesParam;
      this.onTheJobTrainingModule = onTheJobTrainingModuleParam;
      // Must run before initialize2, since the report view model and the session count provider
      // there read gatewayProvider, featureNavigatorProvider and sessionCountProducerProvider
      // assigned in this pass.
      initialize(onTheJobTrainingModuleParam, iOnTheJobTrainingDependenciesParam);
      initialize2(onTheJobTrainingModuleParam, iOnTheJobTrainingDependenciesParam);

    }

    /**
     * Assigns providers in dependency order: a factory created from a field that is still null
     * would capture that null and fail only when get() is first called. For example,
     * getFeatureNavigatorProvider and getDashboardSessionListUpdaterProvider are assigned before
     * the main executor that consumes them.
     */
    private void initialize(final OnTheJobTrainingModule onTheJobTrainingModuleParam,
        final IOnTheJobTrainingDependencies iOnTheJobTrainingDependenciesParam) {
      // The user provider bridge is assigned first because the state, mapper, gateway and several
      // executors below all take it.
      this.getUserProvider = new GetUserProviderProvider(iOnTheJobTrainingDependenciesParam);
      // The initial main-screen state is derived by the module from the user provider, so it
      // depends on the user known when a store is created.
      this.provideOnTheJobTrainingStateProvider = OnTheJobTrainingModule_ProvideOnTheJobTrainingStateFactory.create(onTheJobTrainingModuleParam, getUserProvider);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iOnTheJobTrainingDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iOnTheJobTrainingDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iOnTheJobTrainingDependenciesParam);
      this.dataMapperProvider = DataMapper_Factory.create(getUserProvider);
      // The gateway combines network state, coroutine contexts, the current user, analytics
      // logging and the data mapper; all training use cases below read through gateways built
      // here.
      this.onTheJobTrainingGatewayProvider = OnTheJobTrainingGateway_Factory.create(getNetworkStateProvider, getCoroutineContextProvider, getUserProvider, getAnalyticsLoggerProvider, dataMapperProvider);
      this.getSessionListUseCaseProvider = GetSessionListUseCase_Factory.create(onTheJobTrainingGatewayProvider, dataMapperProvider);
      // The cache has no inputs, and wrapping it in DoubleCheck makes the first get() create the
      // instance that all later calls return.
      this.trainingSessionsCacheProvider = DoubleCheck.provider(TrainingSessionsCache_Factory.create());
      // The summary use case reads through both the gateway and the shared cache, so summaries
      // fetched here can reuse or fill entries the executor also sees.
      this.getSessionSummaryUseCaseProvider = GetSessionSummaryUseCase_Factory.create(onTheJobTrainingGatewayProvider, dataMapperProvider, trainingSessionsCacheProvider);
      this.getSessionCreationEmployeesUseCaseProvider = GetSessionCreationEmployeesUseCase_Factory.create(onTheJobTrainingGatewayProvider, dataMapperProvider);
      this.deleteSessionUseCaseProvider = DeleteSessionUseCase_Factory.create(onTheJobTrainingGatewayProvider);
      this.getSessionViewUrlUseCaseProvider = GetSessionViewUrlUseCase_Factory.create(onTheJobTrainingGatewayProvider);
      this.getOnboardingUrlUseCaseProvider = GetOnboardingUrlUseCase_Factory.create(onTheJobTrainingGatewayProvider);
      this.sessionSummaryMapperProvider = SessionSummaryMapper_Factory.create(getUserProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iOnTheJobTrainingDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iOnTheJobTrainingDependenciesParam);
      // The data store is built from the application context, and onboarding settings below
      // combine it with the user provider.
      this.provideDataStoreProvider = OnTheJobTrainingModule_ProvideDataStoreFactory.create(onTheJobTrainingModuleParam, getApplicationContextProvider);
      this.onboardingSettingsProvider = OnboardingSettings_Factory.create(provideDataStoreProvider, getUserProvider);
      this.provideCoroutineScopeProvider = OnTheJobTrainingModule_ProvideCoroutineScopeFactory.create(onTheJobTrainingModuleParam);
      // The producer pairs the gateway with the module's coroutine scope and is cached so one
      // producer feeds both the main executor and the session count provider.
      this.sessionCountProducerProvider = DoubleCheck.provider(SessionCountProducer_Factory.create(onTheJobTrainingGatewayProvider, provideCoroutineScopeProvider));
      this.sessionInfoUpdaterProvider = DoubleCheck.provider(SessionInfoUpdater_Factory.create());
      this.getDashboardSessionListUpdaterProvider = new GetDashboardSessionListUpdaterProvider(iOnTheJobTrainingDependenciesParam);
      // The main executor takes sixteen inputs, among them the list, summary, employee, delete,
      // view-URL and onboarding use cases, mappers, navigator, cache, onboarding settings, count
      // producer, info updater and the dashboard list updater; caching it keeps one instance for
      // the component's lifetime.
      this.onTheJobTrainingExecutorProvider = DoubleCheck.provider(OnTheJobTrainingExecutor_Factory.create(getSessionListUseCaseProvider, getSessionSummaryUseCaseProvider, getSessionCreationEmployeesUseCaseProvider, deleteSessionUseCaseProvider, getSessionViewUrlUseCaseProvider, getOnboardingUrlUseCaseProvider, SessionListItemMapper_Factory.create(), sessionSummaryMapperProvider, getNetworkStateProvider, getFeatureNavigatorProvider, trainingSessionsCacheProvider, onboardingSettingsProvider, getUserProvider, sessionCountProducerProvider, sessionInfoUpdaterProvider, getDashboardSessionListUpdaterProvider));
      // The reducer receives freshly created list and info state mappers; neither needs further
      // inputs.
      this.onTheJobTrainingReducerProvider = OnTheJobTrainingReducer_Factory.create(SessionListStateMapper_Factory.create(), SessionInfoStateMapper_Factory.create());
      // Each store combines a new initial state, the shared executor, a new reducer and the shared
      // info updater.
      this.onTheJobTrainingStoreProvider = OnTheJobTrainingStore_Factory.create(provideOnTheJobTrainingStateProvider, onTheJobTrainingExecutorProvider, onTheJobTrainingReducerProvider, sessionInfoUpdaterProvider);
      // Session creation gets a separate state from the module, independent of the main screen's
      // state.
      this.provideSessionCreationStateProvider = OnTheJobTrainingModule_ProvideSessionCreationStateFactory.create(onTheJobTrainingModuleParam);
      this.getSessionCreationReviewersUseCaseProvider = GetSessionCreationReviewersUseCase_Factory.create(onTheJobTrainingGatewayProvider, dataMapperProvider);
      this.getSessionCreationChecklistsUseCaseProvider = GetSessionCreationChecklistsUseCase_Factory.create(onTheJobTrainingGatewayProvider, dataMapperProvider);
      this.createSessionUseCaseProvider = CreateSessionUseCase_Factory.create(onTheJobTrainingGatewayProvider);
      this.editSessionUseCaseProvider = EditSessionUseCase_Factory.create(onTheJobTrainingGatewayProvider);
      this.checkReviewerUseCaseProvider = CheckReviewerUseCase_Factory.create(onTheJobTrainingGatewayProvider);
      // One date provider factory from the module is reused by the date-time executor, creation
      // executor, reducers, request mapper, auto-sender and session view model.
      this.dateProvider = OnTheJobTrainingModule_DateProviderFactory.create(onTheJobTrainingModuleParam);
      // The date-time executor is built over the shared main executor plus the user and date
      // providers.
      this.dateTimeExecutorProvider = DateTimeExecutor_Factory.create(onTheJobTrainingExecutorProvider, getUserProvider, dateProvider);
      // Session creation combines the shared main executor with the employee, reviewer, checklist,
      // create, edit and reviewer-check use cases, the user, the date-time executor and the date
      // provider.
      this.sessionCreationExecutorProvider = SessionCreationExecutor_Factory.create(onTheJobTrainingExecutorProvider, getSessionCreationEmployeesUseCaseProvider, getSessionCreationReviewersUseCaseProvider, getSessionCreationChecklistsUseCaseProvider, createSessionUseCaseProvider, editSessionUseCaseProvider, checkReviewerUseCaseProvider, getUserProvider, dateTimeExecutorProvider, dateProvider);
      // Each of the three selection reducers gets its own items mapper factory instance.
      this.employeeSelectionStateReducerProvider = EmployeeSelectionStateReducer_Factory.create(ItemsMapper_Factory.create());
      this.reviewerSelectionStateReducerProvider = ReviewerSelectionStateReducer_Factory.create(ItemsMapper_Factory.create());
      this.checklistStateReducerProvider = ChecklistStateReducer_Factory.create(ItemsMapper_Factory.create());
      // The creation reducer delegates to employee, reviewer, checklist, date-time and edit
      // sub-reducers and also reads the date provider.
      this.sessionCreationReducerProvider = SessionCreationReducer_Factory.create(employeeSelectionStateReducerProvider, reviewerSelectionStateReducerProvider, checklistStateReducerProvider, DateTimeStateReducer_Factory.create(), EditStateReducer_Factory.create(), dateProvider);
      // The creation store also receives the shared main executor, linking creation screens to the
      // main screen's executor.
      this.sessionCreationStoreProvider = SessionCreationStore_Factory.create(provideSessionCreationStateProvider, sessionCreationExecutorProvider, sessionCreationReducerProvider, onTheJobTrainingExecutorProvider);
      this.provideSessionViewStateProvider = OnTheJobTrainingModule_ProvideSessionViewStateFactory.create(onTheJobTrainingModuleParam);
      // The object database comes from the dependencies and backs the session request storage
      // below.
      this.getBoxStoreProvider = new GetBoxStoreProvider(iOnTheJobTrainingDependenciesParam);
      this.sessionRequestMapperProvider = SessionRequestMapper_Factory.create(dateProvider);
      // Storage combines the object database with a mapper that uses the date provider.
      this.sessionRequestStorageProvider = SessionRequestStorage_Factory.create(getBoxStoreProvider, sessionRequestMapperProvider);
      this.sessionRequestGatewayProvider = SessionRequestGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider);
      this.getNetworkStateObservableProvider = new GetNetworkStateObservableProvider(iOnTheJobTrainingDependenciesParam);
      // The auto-sender joins storage, gateway, dates, the module's scope, coroutine contexts and
      // the network state observable; it is created anew for each repository.
      this.offlineSessionRequestAutoSenderProvider = OfflineSessionRequestAutoSender_Factory.create(sessionRequestStorageProvider, sessionRequestGatewayProvider, dateProvider, provideCoroutineScopeProvider, getCoroutineContextProvider, getNetworkStateObservableProvider);
      // The repository combines storage, the gateway, coroutine contexts and its own auto-sender.
      this.sessionRequestRepositoryProvider = SessionRequestRepository_Factory.create(sessionRequestStorageProvider, sessionRequestGatewayProvider, getCoroutineContextProvider, offlineSessionRequestAutoSenderProvider);
      // The close-session use case is cached, so its scope, count producer, repository, info
      // updater, navigator and cache are fixed at its first use.
      this.closeSessionViewUseCaseProvider = DoubleCheck.provider(CloseSessionViewUseCase_Factory.create(provideCoroutineScopeProvider, getCoroutineContextProvider, sessionCountProducerProvider, sessionRequestRepositoryProvider, sessionInfoUpdaterProvider, getFeatureNavigatorProvider, trainingSessionsCacheProvider));
      // Each session view model gets a new state and repository, but shares the cached
      // close-session use case and reads the navigator through its bridge.
      this.sessionViewViewModelProvider = SessionViewViewModel_Factory.create(provideSessionViewStateProvider, closeSessionViewUseCaseProvider, sessionRequestRepositoryProvider, dateProvider, getFeatureNavigatorProvider);
    }

    /**
     * Second assignment pass; every provider it reads from the first pass is already set by the
     * time this runs.
     */
    private void initialize2(final OnTheJobTrainingModule onTheJobTrainingModuleParam,
        final IOnTheJobTrainingDependencies iOnTheJobTrainingDependenciesParam) {
      // The report screen gets its own module-provided state, separate from the other screens.
      this.provideSessionReportStateProvider = OnTheJobTrainingModule_ProvideSessionReportStateFactory.create(onTheJobTrainingModuleParam);
      this.getSessionReportUrlUseCaseProvider = GetSessionReportUrlUseCase_Factory.create(onTheJobTrainingGatewayProvider);
      // Built from a new state, a report-URL use case over the gateway, and the navigator bridge.
      this.sessionReportViewModelProvider = SessionReportViewModel_Factory.create(provideSessionReportStateProvider, getSessionReportUrlUseCaseProvider, getFeatureNavigatorProvider);
      this.getForegroundFlowProvider = new GetForegroundFlowProvider(iOnTheJobTrainingDependenciesParam);
      // Cached; combines the shared count producer, the user provider and the foreground flow from
      // the dependencies.
      this.sessionCountProvider = DoubleCheck.provider(SessionCountProvider_Factory.create(sessionCountProducerProvider, getUserProvider, getForegroundFlowProvider));
      // The local navigation storage is cached so the factory below always builds navigators over
      // the same storage.
      this.localCiceroneStorageProvider = DoubleCheck.provider(LocalCiceroneStorage_Factory.create());
      this.featureNavigatorProvider = FeatureNavigator_Factory.create(localCiceroneStorageProvider);
      // Wraps the navigator factory so fragments receive a factory object rather than a single
      // navigator.
      this.iFeatureNavigatorFactoryProvider = IFeatureNavigatorFactory_Impl.createFactoryProvider(featureNavigatorProvider);
    }

    /**
     * Builds a new MultiViewModelFactory on each call, but every one shares the same provider map
     * contents, so cached parts stay shared across factories.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Returns the per-component cached instance; every call yields the same object.
     */
    @Override
    public SessionCountProvider getSessionCountProvider() {
      return sessionCountProvider.get();
    }

    /**
     * Creates a new use case on each call; the navigator is read from the dependencies and
     * null-checked at that moment.
     */
    @Override
    public NavigateToJobTrainingSessionUseCase getNavigateToJobTrainingSessionUseCase() {
      // The summary use case passed here is built directly rather than through
      // getSessionSummaryUseCaseProvider, yet it still shares the cached training sessions cache.
      return new NavigateToJobTrainingSessionUseCase(Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getOnTheJobTrainingNavigator()), getSessionSummaryUseCase());
    }

    /**
     * Each inject overload delegates to a private helper that sets the fragment's fields and
     * returns the same instance.
     */
    @Override
    public void inject(OnTheJobTrainingFragment fragment) {
      injectOnTheJobTrainingFragment(fragment);
    }

    @Override
    public void inject(SessionListFragment fragment) {
      injectSessionListFragment(fragment);
    }

    @Override
    public void inject(DateTimeSelectionFragment fragment) {
      injectDateTimeSelectionFragment(fragment);
    }

    @Override
    public void inject(SessionConfirmationFragment fragment) {
      injectSessionConfirmationFragment(fragment);
    }

    @Override
    public void inject(SessionViewFragment fragment) {
      injectSessionViewFragment(fragment);
    }

    @Override
    public void inject(OnTheJobTrainingReportFragment fragment) {
      injectOnTheJobTrainingReportFragment(fragment);
    }

    @Override
    public void inject(BaseEditSessionFragment fragment) {
      injectBaseEditSessionFragment(fragment);
    }

    @Override
    public void inject(SessionFragment fragment) {
      injectSessionFragment(fragment);
    }

    /**
     * Gives the main fragment a navigator factory whose navigators all share the cached local
     * navigation storage.
     */
    private OnTheJobTrainingFragment injectOnTheJobTrainingFragment(OnTheJobTrainingFragment instance) {
      OnTheJobTrainingFragment_MembersInjector.injectFeatureNavigatorFactory(instance, iFeatureNavigatorFactoryProvider.get());
      return instance;
    }

    /**
     * The feature toggle is read from the dependencies at injection time, so each fragment
     * instance sees the current value.
     */
    private SessionListFragment injectSessionListFragment(SessionListFragment instance) {
      SessionListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    /**
     * Each injection creates its own DateTimeFormatter.
     */
    private DateTimeSelectionFragment injectDateTimeSelectionFragment(DateTimeSelectionFragment instance) {
      DateTimeSelectionFragment_MembersInjector.injectFormatter(instance, dateTimeFormatter());
      return instance;
    }

    private SessionConfirmationFragment injectSessionConfirmationFragment(SessionConfirmationFragment instance) {
      SessionConfirmationFragment_MembersInjector.injectFormatter(instance, dateTimeFormatter());
      return instance;
    }

    /**
     * The JS injector is built fresh for this fragment, with a new web page loader behind it; the
     * webview initializer comes straight from the dependencies.
     */
    private SessionViewFragment injectSessionViewFragment(SessionViewFragment instance) {
      SessionViewFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      SessionViewFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getWebviewInitializer()));
      return instance;
    }

    /**
     * Receives both the empty-list toggle and the webview initializer, each null-checked as it is
     * read.
     */
    private OnTheJobTrainingReportFragment injectOnTheJobTrainingReportFragment(OnTheJobTrainingReportFragment instance) {
      OnTheJobTrainingReportFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getEmptyListImageFeatureToggle()));
      OnTheJobTrainingReportFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getWebviewInitializer()));
      return instance;
    }

    /**
     * Shares the formatter setup with the date-time and confirmation fragments but receives its
     * own instance.
     */
    private BaseEditSessionFragment injectBaseEditSessionFragment(BaseEditSessionFragment instance) {
      BaseEditSessionFragment_MembersInjector.injectFormatter(instance, dateTimeFormatter());
      return instance;
    }

    /**
     * Only the empty-list toggle is injected here.
     */
    private SessionFragment injectSessionFragment(SessionFragment instance) {
      SessionFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    /**
     * Maps four view-model classes to their providers; a lookup by any other class finds no entry
     * in this map.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw casts widen each typed provider to the map's Provider<ViewModel> value type; the
      // map is sized for exactly these four entries.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(4).put(OnTheJobTrainingStore.class, (javax.inject.Provider) onTheJobTrainingStoreProvider).put(SessionCreationStore.class, (javax.inject.Provider) sessionCreationStoreProvider).put(SessionViewViewModel.class, (javax.inject.Provider) sessionViewViewModelProvider).put(SessionReportViewModel.class, (javax.inject.Provider) sessionReportViewModelProvider).build();
    }

    /**
     * Builds a mapper straight from the dependencies, for use only by the direct-construction
     * helpers below.
     */
    private DataMapper dataMapper() {
      return new DataMapper(Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getUserProvider()));
    }

    /**
     * Builds a gateway directly, reading network state, coroutine contexts, the user, analytics
     * and a new mapper; each call produces a new gateway.
     */
    private OnTheJobTrainingGateway onTheJobTrainingGateway() {
      return new OnTheJobTrainingGateway(Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getAnalyticsLogger()), dataMapper());
    }

    /**
     * Only getNavigateToJobTrainingSessionUseCase() uses this; it builds a new gateway and mapper
     * but takes the cached cache so navigation-driven lookups share cached sessions.
     */
    private GetSessionSummaryUseCase getSessionSummaryUseCase() {
      return new GetSessionSummaryUseCase(onTheJobTrainingGateway(), dataMapper(), trainingSessionsCacheProvider.get());
    }

    /**
     * Formatting uses the application context from the dependencies; a new formatter is returned
     * on every call.
     */
    private DateTimeFormatter dateTimeFormatter() {
      return new DateTimeFormatter(Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getApplicationContext()));
    }

    /**
     * Calls the module's provider method with the HTTP client, coroutine contexts and analytics
     * logger; nothing here caches the loader.
     */
    private WebPageLoader webPageLoader() {
      return OnTheJobTrainingModule_ProvideWebPageLoaderFactory.provideWebPageLoader(onTheJobTrainingModule, Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getAnalyticsLogger()));
    }

    /**
     * Each call wraps a newly built web page loader, so two session view fragments never share one
     * loader.
     */
    private JsInjector jsInjector() {
      return OnTheJobTrainingModule_ProvideJsInjectorFactory.provideJsInjector(onTheJobTrainingModule, webPageLoader());
    }

    /**
     * Each of the ten bridge classes holds the dependencies and forwards get() to one accessor
     * without caching, so a changed value in the dependencies is seen on the next get().
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetUserProviderProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      /**
       * checkNotNullFromComponent throws a NullPointerException if the dependencies return null,
       * so a missing user provider surfaces when a consumer first needs it, not at build time.
       */
      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getUserProvider());
      }
    }

    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetNetworkStateProviderProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetCoroutineContextProviderProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetAnalyticsLoggerProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Bridges the feature navigator used by the executor, the close-session use case and the view
     * models.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IOnTheJobTrainingNavigator> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetFeatureNavigatorProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public IOnTheJobTrainingNavigator get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getOnTheJobTrainingNavigator());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetApplicationContextProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getApplicationContext());
      }
    }

    /**
     * Bridges the dashboard list updater handed to the main executor.
     */
    private static final class GetDashboardSessionListUpdaterProvider implements Provider<ISessionListUpdater> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetDashboardSessionListUpdaterProvider(
          IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public ISessionListUpdater get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getDashboardSessionListUpdater());
      }
    }

    /**
     * Bridges the object database that backs offline session request storage.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetBoxStoreProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getBoxStore());
      }
    }

    /**
     * Bridges the network state observable consumed by the offline auto-sender.
     */
    private static final class GetNetworkStateObservableProvider implements Provider<NetworkStateObservable> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetNetworkStateObservableProvider(
          IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public NetworkStateObservable get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getNetworkStateObservable());
      }
    }

    /**
     * Bridges the foreground flow; the cached session count provider captures the flow obtained on
     * its first construction.
     */
    private static final class GetForegroundFlowProvider implements Provider<Flow<Boolean>> {
      private final IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies;

      GetForegroundFlowProvider(IOnTheJobTrainingDependencies iOnTheJobTrainingDependencies) {
        this.iOnTheJobTrainingDependencies = iOnTheJobTrainingDependencies;
      }

      @Override
      public Flow<Boolean> get() {
        return Preconditions.checkNotNullFromComponent(iOnTheJobTrainingDependencies.getForegroundFlow());
      }
    }
  }
}
