/*
 * Builds and wires the object graph for the events feature: trainings, meetings, webinars, the
 * event list and the catalog screens. A Builder takes an optional EventsModule and a required
 * IEventsDependencies, and each build call creates one IEventsComponentImpl. That component fills
 * its Provider fields in three initialize passes, in dependency order. Host services reach the
 * graph through small adapter providers that read IEventsDependencies on every get and reject
 * nulls. Storages, caches and repositories are wrapped in DoubleCheck so each component holds a
 * single instance of them. View models, use cases and factories are built anew on each request,
 * and they reach screens through a class-keyed MultiViewModelFactory or through the getter and
 * inject methods.
 */
package com.torleno.islearn.feature_events_impl.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings;
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings;
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase;
import com.torleno.islearn.feature_events_impl.domain.ClearEventsUseCase;
import com.torleno.islearn.feature_events_impl.domain.FindTrainingEnrollmentUseCase;
import com.torleno.islearn.feature_events_impl.domain.NavigateToTrainingUseCase;
import com.torleno.islearn.feature_events_impl.domain.OpenLocationUseCase;
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase;
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.catalog.GetAvailableOpenMeetingFiltersUseCase;
import com.torleno.islearn.feature_events_impl.domain.catalog.GetAvailableOpenMeetingFiltersUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.catalog.GetAvailableTrainingFiltersUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.catalog.GetCatalogListUseCase;
import com.torleno.islearn.feature_events_impl.domain.catalog.GetCatalogListUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.catalog.SelectAllFiltersUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.catalog.ToggleFilterUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider;
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider_Factory;
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter;
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter_Factory;
import com.torleno.islearn.feature_events_impl.domain.list.EventListCache;
import com.torleno.islearn.feature_events_impl.domain.list.EventListCache_Factory;
import com.torleno.islearn.feature_events_impl.domain.list.EventsFilter;
import com.torleno.islearn.feature_events_impl.domain.list.EventsFilter_Factory;
import com.torleno.islearn.feature_events_impl.domain.list.GetEventListUseCase;
import com.torleno.islearn.feature_events_impl.domain.list.GetEventListUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.list.LoadInitialDataUseCase;
import com.torleno.islearn.feature_events_impl.domain.list.LoadInitialDataUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsUseCase;
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable;
import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable_Factory;
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator;
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache;
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache_Factory;
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase;
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase_Factory;
import com.torleno.islearn.feature_events_impl.domain.webinar.OpenWebinarAppUseCase;
import com.torleno.islearn.feature_events_impl.domain.webinar.OpenWebinarAppUseCase_Factory;
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper;
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper_Factory;
import com.torleno.islearn.feature_events_impl.presentation.TrainingDateTimeUIFormatter;
import com.torleno.islearn.feature_events_impl.presentation.TrainingDateTimeUIFormatter_Factory;
import com.torleno.islearn.feature_events_impl.presentation.TrainingUIStringMapper;
import com.torleno.islearn.feature_events_impl.presentation.TrainingUIStringMapper_Factory;
import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventListViewModel;
import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventListViewModel_Factory;
import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventsState;
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesProvider;
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesProvider_Factory;
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesState;
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesViewModel;
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesViewModel_Factory;
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.CatalogEventListFilterState;
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.CatalogEventListFilterViewModel;
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.CatalogEventListFilterViewModel_Factory;
import com.torleno.islearn.feature_events_impl.presentation.list.EventListState;
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewModel;
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewModel_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingExecutor;
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingExecutor_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingStore;
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingStore_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.TrainingReducer;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.TrainingReducer_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.AttendedGroupMapper_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.CourseGroupStateMapper_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.LabelInfoMapper_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.MainActionButtonMapper_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.TrainingStateUpdater;
import com.torleno.islearn.feature_events_impl.presentation.training.reducer.mappers.TrainingStateUpdater_Factory;
import com.torleno.islearn.feature_events_impl.presentation.training.state.TrainingState;
import com.torleno.islearn.feature_events_impl.repository.catalog.CatalogFiltersQueryService;
import com.torleno.islearn.feature_events_impl.repository.catalog.CatalogFiltersQueryService_Factory;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsGateway;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsGateway_Factory;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepository;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsRepository_Factory;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsStorage;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsStorageUpdater;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsStorageUpdater_Factory;
import com.torleno.islearn.feature_events_impl.repository.meeting.EventsStorage_Factory;
import com.torleno.islearn.feature_events_impl.repository.training.LocalTrainingEnrollmentStorage;
import com.torleno.islearn.feature_events_impl.repository.training.LocalTrainingEnrollmentStorage_Factory;
import com.torleno.islearn.feature_events_impl.repository.training.SyncTrainingUseCase;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingTypesStorage;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingTypesStorage_Factory;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsGateway;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsGateway_Factory;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsRefreshProducer;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsRefreshProducer_Factory;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsRepository;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsRepository_Factory;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsStorage;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsStorageUpdater;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsStorageUpdater_Factory;
import com.torleno.islearn.feature_events_impl.repository.training.TrainingsStorage_Factory;
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment;
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment_MembersInjector;
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment;
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment_MembersInjector;
import com.torleno.islearn.feature_events_impl.ui.training.TrainingFragment;
import com.torleno.islearn.feature_events_impl.ui.training.TrainingFragment_MembersInjector;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

/**
 * Entry point to the events component; a caller goes through builder(), supplies the dependencies
 * and calls build() to get an IEventsComponent.
 */
public final class DaggerIEventsComponent {
    /**
     * Private, so the only way to obtain a component is builder().build().
     */
    private DaggerIEventsComponent() {
    }

    /**
     * Each call returns a fresh Builder, so separate callers never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs for one component. The setters may be called in any order, and a later
     * call to the same setter replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Optional; build() creates a default EventsModule when this is still null.
         */
        private EventsModule eventsModule;

        /**
         * Required; build() fails if this was never set.
         */
        private IEventsDependencies iEventsDependencies;

        private Builder() {
        }

        /**
         * Dagger's checkNotNull throws NullPointerException right here on a null argument, so a
         * null module can never reach build(). Returning this allows chained calls.
         */
        public Builder eventsModule(EventsModule eventsModule) {
            this.eventsModule = Preconditions.checkNotNull(eventsModule);
            return this;
        }

        /**
         * Rejects null immediately in the same way, so build() only has to detect the case where
         * the setter was never called.
         */
        public Builder iEventsDependencies(IEventsDependencies iEventsDependencies) {
            this.iEventsDependencies = Preconditions.checkNotNull(iEventsDependencies);
            return this;
        }

        /**
         * The module is optional and falls back to new EventsModule(), while missing dependencies
         * make checkBuilderRequirement throw IllegalStateException naming IEventsDependencies.
         * Each call creates a separate component with its own DoubleCheck singletons. For example,
         * calling build() twice yields two TrainingsRepository instances that share no cached
         * state.
         */
        public IEventsComponent build() {
            if (eventsModule == null) {
                this.eventsModule = new EventsModule();
            }
            Preconditions.checkBuilderRequirement(iEventsDependencies, IEventsDependencies.class);
            return new IEventsComponentImpl(eventsModule, iEventsDependencies);
        }
    }

    /**
     * Holds the wiring of one component. The provider fields are assigned only inside the three
     * initialize methods called from the constructor. Fields wrapped in DoubleCheck hand out one
     * instance for the life of this object, and the others create a new object on every get.
     */
    private static final class IEventsComponentImpl implements IEventsComponent {
        private final EventsModule eventsModule;

        private final IEventsComponentImpl iEventsComponentImpl = this;

        /**
         * Kept for the helper methods, getters and inject methods that read host services directly
         * at call time instead of through a provider field.
         */
        private final IEventsDependencies iEventsDependencies;

        /**
         * Not wrapped in DoubleCheck, so each TrainingStore built from it receives whatever the
         * module factory returns for that call.
         */
        private Provider<TrainingState> trainingStateProvider;

        private Provider<IUserRepository> getUserRepositoryProvider;

        /**
         * A single cached instance, shared by TrainingsRepository, GetEventListUseCase and
         * WithoutSessionCountObservable, so all three work on the same training list cache.
         */
        private Provider<TrainingListCache> trainingListCacheProvider;

        private Provider<INetworkStateProvider> getNetworkStateProvider;

        private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

        private Provider<TrainingsGateway> trainingsGatewayProvider;

        /**
         * The BoxStore from the host feeds four cached storages: TrainingsStorage,
         * TrainingTypesStorage, EventsStorage and LocalTrainingEnrollmentStorage.
         */
        private Provider<BoxStore> getBoxStoreProvider;

        private Provider<TrainingsStorage> trainingsStorageProvider;

        private Provider<TrainingTypesStorage> trainingTypesStorageProvider;

        private Provider<TrainingsStorageUpdater> trainingsStorageUpdaterProvider;

        private Provider<CoroutineContextProvider> getCoroutineContextProvider;

        /**
         * One instance shared by both repositories, the catalog list use case, both catalog view
         * models and ClearEventsUseCase, and exposed through getEventListFilterProvider.
         */
        private Provider<EventListFilterProvider> eventListFilterProvider;

        /**
         * Not cached, so each get asks the module for a date provider again.
         */
        private Provider<IThreeTenDateProvider> threeTenDateProvider;

        private Provider<IRunningSessionEnrollSettings> getRunningSessionEnrollSettingsProvider;

        private Provider<TrainingsFilter> trainingsFilterProvider;

        private Provider<ITrainingsSettings> getTrainingsSettingsProvider;

        /**
         * A single repository instance used by the training executor, the load, refresh, catalog,
         * sync and clear use cases, and the refresh producer.
         */
        private Provider<TrainingsRepository> trainingsRepositoryProvider;

        private Provider<OpenTrainerUseCase> openTrainerUseCaseProvider;

        private Provider<IEventsNavigator> getFeatureNavigatorProvider;

        private Provider<IRefreshCoursesUseCase> getRefreshCoursesUseCaseProvider;

        private Provider<Context> getApplicationContextProvider;

        private Provider<InsertToCalendarUseCase> insertToCalendarUseCaseProvider;

        private Provider<OpenWebinarAppUseCase> openWebinarAppUseCaseProvider;

        private Provider<TrainingExecutor> trainingExecutorProvider;

        private Provider<Resources> provideResourcesProvider;

        private Provider<TrainingUIStringMapper> trainingUIStringMapperProvider;

        private Provider<TrainingDateTimeUIFormatter> trainingDateTimeUIFormatterProvider;

        private Provider<TrainingStateUpdater> trainingStateUpdaterProvider;

        private Provider<TrainingReducer> trainingReducerProvider;

        private Provider<TrainingStore> trainingStoreProvider;

        private Provider<EventListState> eventListStateProvider;

        private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

        private Provider<EventsFilter> eventsFilterProvider;

        /**
         * Shared between GetEventListUseCase and EventsRepository, so list reads and repository
         * updates go through the same cache object.
         */
        private Provider<EventListCache> eventListCacheProvider;

        private Provider<GetEventListUseCase> getEventListUseCaseProvider;

        private Provider<EventsGateway> eventsGatewayProvider;

        private Provider<EventsStorage> eventsStorageProvider;

        private Provider<IEventsSettings> getEventsSettingsProvider;

        /**
         * Distinct from threeTenDateProvider, and handed only to EventsRepository.
         */
        private Provider<IDateProvider> dateProvider;

        private Provider<EventsStorageUpdater> eventsStorageUpdaterProvider;

        /**
         * A single instance used by the load, refresh, catalog and clear use cases and by the
         * meeting and webinar view model factories.
         */
        private Provider<EventsRepository> eventsRepositoryProvider;

        private Provider<LoadInitialDataUseCase> loadInitialDataUseCaseProvider;

        private Provider<RefreshEventsUseCase> refreshEventsUseCaseProvider;

        private Provider<ICheckPrivacyPolicyUseCase> getCheckPrivacyPolicyUseCaseProvider;

        private Provider<EventsUIMapper> eventsUIMapperProvider;

        private Provider<EventListViewModel> eventListViewModelProvider;

        private Provider<CatalogEventsState> catalogEventsStateProvider;

        private Provider<CatalogFiltersQueryService> catalogFiltersQueryServiceProvider;

        private Provider<GetAvailableOpenMeetingFiltersUseCase> getAvailableOpenMeetingFiltersUseCaseProvider;

        private Provider<GetCatalogListUseCase> getCatalogListUseCaseProvider;

        private Provider<CatalogEventListViewModel> catalogEventListViewModelProvider;

        private Provider<CatalogCategoriesState> catalogCategoriesStateProvider;

        private Provider<CatalogCategoriesProvider> catalogCategoriesProvider;

        private Provider<CatalogCategoriesViewModel> catalogCategoriesViewModelProvider;

        private Provider<CatalogEventListFilterState> catalogEventListFilterStateProvider;

        private Provider<CatalogEventListFilterViewModel> catalogEventListFilterViewModelProvider;

        /**
         * Read only by TrainingsRefreshProducer.
         */
        private Provider<Flow<Boolean>> getForegroundFlowProvider;

        private Provider<TrainingsRefreshProducer> trainingsRefreshProducerProvider;

        private Provider<WithoutSessionCountObservable> withoutSessionCountObservableProvider;

        /**
         * Assigned last, in initialize3, and read only by findTrainingEnrollmentUseCase.
         */
        private Provider<LocalTrainingEnrollmentStorage> localTrainingEnrollmentStorageProvider;

        /**
         * The two inputs are stored before the initialize calls because the helper methods read
         * eventsModule and iEventsDependencies directly.
         */
        private IEventsComponentImpl(EventsModule eventsModuleParam,
                IEventsDependencies iEventsDependenciesParam) {
            this.iEventsDependencies = iEventsDependenciesParam;
            this.eventsModule = eventsModuleParam;
            // These three passes must run in this order because later passes read fields set by
            // earlier ones. initialize2 needs provideResourcesProvider, trainingsFilterProvider
            // and trainingExecutorProvider from the first pass, and initialize3 needs
            // getCatalogListUseCaseProvider and catalogEventsStateProvider from the second.
            // Reordering them would pass still-null fields to the factories.
            initialize(eventsModuleParam, iEventsDependenciesParam);
            initialize2(eventsModuleParam, iEventsDependenciesParam);
            initialize3(eventsModuleParam, iEventsDependenciesParam);

        }

        /**
         * Maps each of the five ViewModel classes to its provider, so MultiViewModelFactory can
         * look up the provider by the requested class. TrainingStore is registered here as one of
         * those view models. The raw casts change only the static type, and the provider objects
         * are the same fields. A new map is built on each call, but its values are the shared
         * provider fields.
         */
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
                ) {
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(5).put(TrainingStore.class, (javax.inject.Provider) trainingStoreProvider).put(EventListViewModel.class, (javax.inject.Provider) eventListViewModelProvider).put(CatalogEventListViewModel.class, (javax.inject.Provider) catalogEventListViewModelProvider).put(CatalogCategoriesViewModel.class, (javax.inject.Provider) catalogCategoriesViewModelProvider).put(CatalogEventListFilterViewModel.class, (javax.inject.Provider) catalogEventListFilterViewModelProvider).build();
        }

        /**
         * Built anew on each call, yet it wraps the component's single TrainingsRepository.
         */
        private SyncTrainingUseCase syncTrainingUseCase() {
            return new SyncTrainingUseCase(trainingsRepositoryProvider.get());
        }

        /**
         * Combines the host's local enrollment storage, read at call time, with this component's
         * own cached LocalTrainingEnrollmentStorage. A null from the host throws
         * NullPointerException here.
         */
        private FindTrainingEnrollmentUseCase findTrainingEnrollmentUseCase() {
            return new FindTrainingEnrollmentUseCase(Preconditions.checkNotNullFromComponent(iEventsDependencies.getLocalEnrollmentStorage()), localTrainingEnrollmentStorageProvider.get());
        }

        /**
         * Built directly rather than through insertToCalendarUseCaseProvider, with the same three
         * inputs. The date provider is taken from the module method on each call.
         */
        private InsertToCalendarUseCase insertToCalendarUseCase() {
            return new InsertToCalendarUseCase(EventsModule_ThreeTenDateProviderFactory.threeTenDateProvider(eventsModule), Preconditions.checkNotNullFromComponent(iEventsDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iEventsDependencies.getAnalyticsLogger()));
        }

        /**
         * No provider field exists for this use case; it is built only here, for the meeting view
         * model factory.
         */
        private OpenLocationUseCase openLocationUseCase() {
            return new OpenLocationUseCase(Preconditions.checkNotNullFromComponent(iEventsDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iEventsDependencies.getApplicationContext()));
        }

        /**
         * Uses the same getFeatureNavigator_30 accessor as GetFeatureNavigatorProvider, so both
         * paths reach the same host navigator.
         */
        private OpenTrainerUseCase openTrainerUseCase() {
            return new OpenTrainerUseCase(Preconditions.checkNotNullFromComponent(iEventsDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iEventsDependencies.getFeatureNavigator_30()));
        }

        /**
         * Takes the same inputs, in the same order, as eventsUIMapperProvider in initialize2. This
         * direct path serves only the meeting and webinar factories.
         */
        private EventsUIMapper eventsUIMapper() {
            return new EventsUIMapper(Preconditions.checkNotNullFromComponent(iEventsDependencies.getApplicationContext()), EventsModule_ThreeTenDateProviderFactory.threeTenDateProvider(eventsModule), Preconditions.checkNotNullFromComponent(iEventsDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iEventsDependencies.getUserRepository()));
        }

        /**
         * Built per call from the application context and the analytics logger, both read from the
         * host and null-checked.
         */
        private OpenWebinarAppUseCase openWebinarAppUseCase() {
            return new OpenWebinarAppUseCase(Preconditions.checkNotNullFromComponent(iEventsDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iEventsDependencies.getAnalyticsLogger()));
        }

        /**
         * The first pass wires the training side: host adapters, the cached storages and
         * repository, and the executor inputs used later by TrainingStore.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final EventsModule eventsModuleParam,
                final IEventsDependencies iEventsDependenciesParam) {
            // getUserRepositoryProvider is assigned inside the argument list, so it is already set
            // when the gateway and repository lines below read it.
            this.trainingStateProvider = EventsModule_TrainingStateFactory.create(eventsModuleParam, getUserRepositoryProvider = new GetUserRepositoryProvider(iEventsDependenciesParam));
            // DoubleCheck makes the first get create the cache and every later get return that
            // same object, with locking for concurrent first calls.
            this.trainingListCacheProvider = DoubleCheck.provider(TrainingListCache_Factory.create());
            this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iEventsDependenciesParam);
            this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iEventsDependenciesParam);
            // The gateway is not cached, so each repository or executor that is created gets a
            // fresh gateway with the same three host services.
            this.trainingsGatewayProvider = TrainingsGateway_Factory.create((javax.inject.Provider) getUserRepositoryProvider, getNetworkStateProvider, getAnalyticsLoggerProvider);
            this.getBoxStoreProvider = new GetBoxStoreProvider(iEventsDependenciesParam);
            this.trainingsStorageProvider = DoubleCheck.provider(TrainingsStorage_Factory.create(getBoxStoreProvider));
            this.trainingTypesStorageProvider = DoubleCheck.provider(TrainingTypesStorage_Factory.create(getBoxStoreProvider));
            // The updater receives the same cached storage instances the repository gets, so both
            // work on the same storage objects.
            this.trainingsStorageUpdaterProvider = DoubleCheck.provider(TrainingsStorageUpdater_Factory.create((javax.inject.Provider) trainingsStorageProvider, (Provider) trainingTypesStorageProvider));
            this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iEventsDependenciesParam);
            this.eventListFilterProvider = DoubleCheck.provider(EventListFilterProvider_Factory.create());
            this.threeTenDateProvider = EventsModule_ThreeTenDateProviderFactory.create(eventsModuleParam);
            this.getRunningSessionEnrollSettingsProvider = new GetRunningSessionEnrollSettingsProvider(iEventsDependenciesParam);
            // Not cached, so the repository and TrainingStateUpdater each receive their own
            // TrainingsFilter built from the date provider and the running-session settings.
            this.trainingsFilterProvider = TrainingsFilter_Factory.create(threeTenDateProvider, getRunningSessionEnrollSettingsProvider);
            this.getTrainingsSettingsProvider = new GetTrainingsSettingsProvider(iEventsDependenciesParam);
            // Eleven inputs feed one cached repository. Because it is wrapped in DoubleCheck,
            // every consumer across all three passes sees the same instance.
            this.trainingsRepositoryProvider = DoubleCheck.provider(TrainingsRepository_Factory.create(trainingListCacheProvider, (javax.inject.Provider) trainingsGatewayProvider, (javax.inject.Provider) trainingsStorageProvider, (javax.inject.Provider) trainingTypesStorageProvider, trainingsStorageUpdaterProvider, getCoroutineContextProvider, getUserRepositoryProvider, eventListFilterProvider, threeTenDateProvider, trainingsFilterProvider, getTrainingsSettingsProvider));
            this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iEventsDependenciesParam);
            // Provider-based path for TrainingExecutor. getMeetingViewModelFactory and
            // getWebinarViewModelFactory use the openTrainerUseCase method instead.
            this.openTrainerUseCaseProvider = OpenTrainerUseCase_Factory.create(getAnalyticsLoggerProvider, getFeatureNavigatorProvider);
            this.getRefreshCoursesUseCaseProvider = new GetRefreshCoursesUseCaseProvider(iEventsDependenciesParam);
            this.getApplicationContextProvider = new GetApplicationContextProvider(iEventsDependenciesParam);
            this.insertToCalendarUseCaseProvider = InsertToCalendarUseCase_Factory.create(threeTenDateProvider, getApplicationContextProvider, getAnalyticsLoggerProvider);
            this.openWebinarAppUseCaseProvider = OpenWebinarAppUseCase_Factory.create(getApplicationContextProvider, getAnalyticsLoggerProvider);
            // Not cached, so every TrainingStore gets a new executor, while the repository inside
            // the executor stays shared.
            this.trainingExecutorProvider = TrainingExecutor_Factory.create((javax.inject.Provider) trainingsRepositoryProvider, openTrainerUseCaseProvider, getRefreshCoursesUseCaseProvider, getFeatureNavigatorProvider, insertToCalendarUseCaseProvider, openWebinarAppUseCaseProvider);
            // Resources are derived by the module from the application context. The string mapper
            // and date formatter in initialize2 depend on this line.
            this.provideResourcesProvider = EventsModule_ProvideResourcesFactory.create(eventsModuleParam, getApplicationContextProvider);
        }

        /**
         * The second pass completes the TrainingStore graph and wires the event list screen, the
         * events repository and the catalog list use case.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final EventsModule eventsModuleParam,
                final IEventsDependencies iEventsDependenciesParam) {
            this.trainingUIStringMapperProvider = TrainingUIStringMapper_Factory.create(provideResourcesProvider, threeTenDateProvider);
            this.trainingDateTimeUIFormatterProvider = TrainingDateTimeUIFormatter_Factory.create(provideResourcesProvider, threeTenDateProvider);
            // trainingStateUpdaterProvider is assigned inline. Four mapper factories that take no
            // inputs are combined with the filter, mappers and settings to feed the reducer.
            this.trainingReducerProvider = TrainingReducer_Factory.create(trainingStateUpdaterProvider = TrainingStateUpdater_Factory.create(trainingsFilterProvider, trainingUIStringMapperProvider, trainingDateTimeUIFormatterProvider, MainActionButtonMapper_Factory.create(), LabelInfoMapper_Factory.create(), CourseGroupStateMapper_Factory.create(), AttendedGroupMapper_Factory.create(), getTrainingsSettingsProvider, getRunningSessionEnrollSettingsProvider, (javax.inject.Provider) getUserRepositoryProvider));
            // Not cached, so each request for the TrainingStore view model yields a new store with
            // a new executor and reducer.
            this.trainingStoreProvider = TrainingStore_Factory.create(trainingStateProvider, trainingExecutorProvider, trainingReducerProvider);
            // The toggle provider is assigned inline for the list state. CatalogEventListFragment
            // gets its toggle through a separate direct call to the host at injection time.
            this.eventListStateProvider = EventsModule_EventListStateFactory.create(eventsModuleParam, getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iEventsDependenciesParam));
            // One EventsFilter is shared by GetEventListUseCase and CatalogFiltersQueryService.
            this.eventsFilterProvider = DoubleCheck.provider(EventsFilter_Factory.create(threeTenDateProvider));
            this.eventListCacheProvider = DoubleCheck.provider(EventListCache_Factory.create());
            this.getEventListUseCaseProvider = GetEventListUseCase_Factory.create((javax.inject.Provider) getUserRepositoryProvider, eventsFilterProvider, eventListCacheProvider, trainingListCacheProvider);
            // Mirrors the trainings gateway: not cached and built from the user repository,
            // network state and analytics logger.
            this.eventsGatewayProvider = EventsGateway_Factory.create((javax.inject.Provider) getUserRepositoryProvider, getNetworkStateProvider, getAnalyticsLoggerProvider);
            this.eventsStorageProvider = DoubleCheck.provider(EventsStorage_Factory.create(getBoxStoreProvider));
            this.getEventsSettingsProvider = new GetEventsSettingsProvider(iEventsDependenciesParam);
            this.dateProvider = EventsModule_DateProviderFactory.create(eventsModuleParam);
            this.eventsStorageUpdaterProvider = DoubleCheck.provider(EventsStorageUpdater_Factory.create((javax.inject.Provider) eventsStorageProvider, getAnalyticsLoggerProvider));
            // A cached repository built from nine inputs, including the shared list cache and
            // filter provider from the first pass.
            this.eventsRepositoryProvider = DoubleCheck.provider(EventsRepository_Factory.create(eventListCacheProvider, (javax.inject.Provider) eventsGatewayProvider, (javax.inject.Provider) eventsStorageProvider, getEventsSettingsProvider, dateProvider, eventsStorageUpdaterProvider, getCoroutineContextProvider, getUserRepositoryProvider, eventListFilterProvider));
            // The load and refresh use cases both receive the events repository, the trainings
            // repository and the user repository.
            this.loadInitialDataUseCaseProvider = LoadInitialDataUseCase_Factory.create((javax.inject.Provider) eventsRepositoryProvider, (javax.inject.Provider) trainingsRepositoryProvider, (javax.inject.Provider) getUserRepositoryProvider);
            this.refreshEventsUseCaseProvider = RefreshEventsUseCase_Factory.create((javax.inject.Provider) eventsRepositoryProvider, (javax.inject.Provider) trainingsRepositoryProvider, (javax.inject.Provider) getUserRepositoryProvider);
            this.getCheckPrivacyPolicyUseCaseProvider = new GetCheckPrivacyPolicyUseCaseProvider(iEventsDependenciesParam);
            this.eventsUIMapperProvider = EventsUIMapper_Factory.create(getApplicationContextProvider, threeTenDateProvider, getCoroutineContextProvider, (javax.inject.Provider) getUserRepositoryProvider);
            // The list view model is assembled from the state, the three use cases, the privacy
            // policy check, the navigator and the UI mapper, and a new one is built on each get.
            this.eventListViewModelProvider = EventListViewModel_Factory.create(eventListStateProvider, getEventListUseCaseProvider, (javax.inject.Provider) getUserRepositoryProvider, loadInitialDataUseCaseProvider, refreshEventsUseCaseProvider, getCheckPrivacyPolicyUseCaseProvider, getFeatureNavigatorProvider, eventsUIMapperProvider);
            this.catalogEventsStateProvider = EventsModule_CatalogEventsStateFactory.create(eventsModuleParam);
            // Queries the cached EventsStorage through the shared EventsFilter.
            this.catalogFiltersQueryServiceProvider = CatalogFiltersQueryService_Factory.create((javax.inject.Provider) eventsStorageProvider, eventsFilterProvider);
            this.getAvailableOpenMeetingFiltersUseCaseProvider = GetAvailableOpenMeetingFiltersUseCase_Factory.create((javax.inject.Provider) catalogFiltersQueryServiceProvider);
            // Combines open-meeting filters, training filters from a factory with no inputs, both
            // repositories and the shared filter provider.
            this.getCatalogListUseCaseProvider = GetCatalogListUseCase_Factory.create(getAvailableOpenMeetingFiltersUseCaseProvider, GetAvailableTrainingFiltersUseCase_Factory.create(), (javax.inject.Provider) eventsRepositoryProvider, (javax.inject.Provider) trainingsRepositoryProvider, eventListFilterProvider, threeTenDateProvider, (javax.inject.Provider) getUserRepositoryProvider, getRunningSessionEnrollSettingsProvider);
        }

        /**
         * The third pass wires the catalog view models and the cached objects that are exposed
         * through the component getters.
         */
        @SuppressWarnings("unchecked")
        private void initialize3(final EventsModule eventsModuleParam,
                final IEventsDependencies iEventsDependenciesParam) {
            // Cached, so the catalog list view model and the categories view model both hold the
            // same categories provider.
            this.catalogCategoriesProvider = DoubleCheck.provider(CatalogCategoriesProvider_Factory.create());
            this.catalogEventListViewModelProvider = CatalogEventListViewModel_Factory.create(catalogEventsStateProvider, getFeatureNavigatorProvider, getCatalogListUseCaseProvider, (javax.inject.Provider) eventListFilterProvider, getCheckPrivacyPolicyUseCaseProvider, (Provider) catalogCategoriesProvider);
            this.catalogCategoriesStateProvider = EventsModule_CatalogCategoriesStateFactory.create(eventsModuleParam);
            this.catalogCategoriesViewModelProvider = CatalogCategoriesViewModel_Factory.create(catalogCategoriesStateProvider, (javax.inject.Provider) catalogCategoriesProvider, getFeatureNavigatorProvider);
            this.catalogEventListFilterStateProvider = EventsModule_CatalogEventListFilterStateFactory.create(eventsModuleParam);
            // Shares eventListFilterProvider with the catalog list view model, while the toggle
            // and select-all use cases are created fresh for each view model.
            this.catalogEventListFilterViewModelProvider = CatalogEventListFilterViewModel_Factory.create(catalogEventListFilterStateProvider, eventListFilterProvider, (javax.inject.Provider) getUserRepositoryProvider, ToggleFilterUseCase_Factory.create(), SelectAllFiltersUseCase_Factory.create());
            this.getForegroundFlowProvider = new GetForegroundFlowProvider(iEventsDependenciesParam);
            // A single producer combining the user repository, the host's foreground flow and the
            // shared trainings repository.
            this.trainingsRefreshProducerProvider = DoubleCheck.provider(TrainingsRefreshProducer_Factory.create((javax.inject.Provider) getUserRepositoryProvider, getForegroundFlowProvider, (javax.inject.Provider) trainingsRepositoryProvider));
            // A single instance reading the same training list cache as TrainingsRepository.
            this.withoutSessionCountObservableProvider = DoubleCheck.provider(WithoutSessionCountObservable_Factory.create((javax.inject.Provider) getUserRepositoryProvider, trainingListCacheProvider));
            // Cached storage on the host BoxStore, used only when a NavigateToTrainingUseCase is
            // built.
            this.localTrainingEnrollmentStorageProvider = DoubleCheck.provider(LocalTrainingEnrollmentStorage_Factory.create(getBoxStoreProvider));
        }

        /**
         * Each call returns a new factory over a new map, but the view model providers behind it
         * are this component's fields.
         */
        @Override
        public MultiViewModelFactory getViewModelFactory() {
            return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * A new use case on each call that receives the same repository and filter instances the
         * rest of the component uses.
         */
        @Override
        public ClearEventsUseCase getClearEventsUseCase() {
            return new ClearEventsUseCase(eventsRepositoryProvider.get(), trainingsRepositoryProvider.get(), eventListFilterProvider.get());
        }

        /**
         * Returns the cached instance, so repeated calls give the same object.
         */
        @Override
        public TrainingTypesStorage getTrainingTypesStorage() {
            return trainingTypesStorageProvider.get();
        }

        /**
         * Returns the single cached producer.
         */
        @Override
        public TrainingsRefreshProducer getTrainingsRefreshProducer() {
            return trainingsRefreshProducerProvider.get();
        }

        /**
         * Returns the same shared filter provider used inside the component.
         */
        @Override
        public EventListFilterProvider getEventListFilterProvider() {
            return eventListFilterProvider.get();
        }

        /**
         * Returns the cached updater that shares its storages with TrainingsRepository.
         */
        @Override
        public TrainingsStorageUpdater getStorageUpdater() {
            return trainingsStorageUpdaterProvider.get();
        }

        /**
         * Returns the single cached observable.
         */
        @Override
        public WithoutSessionCountObservable getWithoutSessionCountObservable() {
            return withoutSessionCountObservableProvider.get();
        }

        /**
         * Built anew on each call. Both host navigators are read and null-checked here at call
         * time, so a missing navigator surfaces on this call rather than at build().
         */
        @Override
        public NavigateToTrainingUseCase getNavigateToTrainingUseCase() {
            return new NavigateToTrainingUseCase(syncTrainingUseCase(), findTrainingEnrollmentUseCase(), Preconditions.checkNotNullFromComponent(iEventsDependencies.getMainMenuItemsNavigator()), Preconditions.checkNotNullFromComponent(iEventsDependencies.getFeatureNavigator_30()));
        }

        /**
         * Uses the direct helper methods rather than provider fields, so the use cases and mapper
         * are fresh on each call while the events repository is shared.
         */
        @Override
        public MeetingViewModelFactory getMeetingViewModelFactory() {
            return new MeetingViewModelFactory(insertToCalendarUseCase(), openLocationUseCase(), openTrainerUseCase(), eventsUIMapper(), Preconditions.checkNotNullFromComponent(iEventsDependencies.getUserRepository()), eventsRepositoryProvider.get());
        }

        /**
         * Shares four of its inputs with the meeting factory, adds the webinar app use case and
         * leaves out the location use case. The constructor takes its arguments in a different
         * order from MeetingViewModelFactory.
         */
        @Override
        public WebinarViewModelFactory getWebinarViewModelFactory() {
            return new WebinarViewModelFactory(insertToCalendarUseCase(), openTrainerUseCase(), eventsUIMapper(), openWebinarAppUseCase(), eventsRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(iEventsDependencies.getUserRepository()));
        }

        /**
         * Delegates to the helper, and the returned instance is discarded.
         */
        @Override
        public void inject(TrainingFragment trainingFragment) {
            injectTrainingFragment(trainingFragment);
        }

        /**
         * Delegates to the helper, and the returned instance is discarded.
         */
        @Override
        public void inject(CatalogEventListFragment catalogEventListFragment) {
            injectCatalogEventListFragment(catalogEventListFragment);
        }

        /**
         * Delegates to the helper, and the returned instance is discarded.
         */
        @Override
        public void inject(EventsListFragment eventsListFragment) {
            injectEventsListFragment(eventsListFragment);
        }

        /**
         * Sets only the internal link handler, reading it from the host at injection time and
         * throwing if it is null.
         */
        private TrainingFragment injectTrainingFragment(TrainingFragment instance) {
            TrainingFragment_MembersInjector.injectInternalLinkHandler(instance, Preconditions.checkNotNullFromComponent(iEventsDependencies.getInternalLinkHandler()));
            return instance;
        }

        /**
         * Sets only the empty-list image toggle, read from the host directly rather than through
         * getEmptyListImageFeatureToggleProvider.
         */
        private CatalogEventListFragment injectCatalogEventListFragment(
                CatalogEventListFragment instance) {
            CatalogEventListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iEventsDependencies.getEmptyListImageFeatureToggle()));
            return instance;
        }

        /**
         * Sets only the calendar sync fragment provider, read from the host and null-checked at
         * injection time.
         */
        private EventsListFragment injectEventsListFragment(EventsListFragment instance) {
            EventsListFragment_MembersInjector.injectCalendarSyncFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iEventsDependencies.getCalendarSyncFragmentProvider()));
            return instance;
        }

        /**
         * Adapts a host accessor to Provider. Each get calls the host again without caching and
         * throws NullPointerException if the host returns null, and the other host adapters below
         * work the same way.
         */
        private static final class GetUserRepositoryProvider implements Provider<IUserRepository> {
            private final IEventsDependencies iEventsDependencies;

            GetUserRepositoryProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public IUserRepository get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getUserRepository());
            }
        }

        /**
         * Feeds both gateways.
         */
        private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
            private final IEventsDependencies iEventsDependencies;

            GetNetworkStateProviderProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public INetworkStateProvider get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getNetworkStateProvider());
            }
        }

        /**
         * Feeds both gateways, the events storage updater and the provider-based open-trainer,
         * calendar and webinar use cases.
         */
        private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
            private final IEventsDependencies iEventsDependencies;

            GetAnalyticsLoggerProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public IAnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getAnalyticsLogger());
            }
        }

        /**
         * Feeds all four BoxStore-backed storages.
         */
        private static final class GetBoxStoreProvider implements Provider<BoxStore> {
            private final IEventsDependencies iEventsDependencies;

            GetBoxStoreProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public BoxStore get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getBoxStore());
            }
        }

        /**
         * Feeds both repositories and the UI mapper.
         */
        private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
            private final IEventsDependencies iEventsDependencies;

            GetCoroutineContextProviderProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public CoroutineContextProvider get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getCoroutineContextProvider());
            }
        }

        /**
         * Feeds TrainingsFilter, TrainingStateUpdater and the catalog list use case.
         */
        private static final class GetRunningSessionEnrollSettingsProvider implements Provider<IRunningSessionEnrollSettings> {
            private final IEventsDependencies iEventsDependencies;

            GetRunningSessionEnrollSettingsProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public IRunningSessionEnrollSettings get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getRunningSessionEnrollSettings());
            }
        }

        /**
         * Feeds TrainingsRepository and TrainingStateUpdater.
         */
        private static final class GetTrainingsSettingsProvider implements Provider<ITrainingsSettings> {
            private final IEventsDependencies iEventsDependencies;

            GetTrainingsSettingsProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public ITrainingsSettings get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getTrainingsSettings());
            }
        }

        /**
         * Reads getFeatureNavigator_30, the same accessor the direct helper methods use.
         */
        private static final class GetFeatureNavigatorProvider implements Provider<IEventsNavigator> {
            private final IEventsDependencies iEventsDependencies;

            GetFeatureNavigatorProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public IEventsNavigator get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getFeatureNavigator_30());
            }
        }

        /**
         * Feeds only TrainingExecutor.
         */
        private static final class GetRefreshCoursesUseCaseProvider implements Provider<IRefreshCoursesUseCase> {
            private final IEventsDependencies iEventsDependencies;

            GetRefreshCoursesUseCaseProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public IRefreshCoursesUseCase get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getRefreshCoursesUseCase());
            }
        }

        /**
         * Feeds resources, the calendar and webinar use cases and the UI mapper.
         */
        private static final class GetApplicationContextProvider implements Provider<Context> {
            private final IEventsDependencies iEventsDependencies;

            GetApplicationContextProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getApplicationContext());
            }
        }

        /**
         * Feeds only the event list state through the module.
         */
        private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
            private final IEventsDependencies iEventsDependencies;

            GetEmptyListImageFeatureToggleProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public IEmptyListImageFeatureToggle get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getEmptyListImageFeatureToggle());
            }
        }

        /**
         * Feeds only EventsRepository.
         */
        private static final class GetEventsSettingsProvider implements Provider<IEventsSettings> {
            private final IEventsDependencies iEventsDependencies;

            GetEventsSettingsProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public IEventsSettings get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getEventsSettings());
            }
        }

        /**
         * Feeds both list view models.
         */
        private static final class GetCheckPrivacyPolicyUseCaseProvider implements Provider<ICheckPrivacyPolicyUseCase> {
            private final IEventsDependencies iEventsDependencies;

            GetCheckPrivacyPolicyUseCaseProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public ICheckPrivacyPolicyUseCase get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getCheckPrivacyPolicyUseCase());
            }
        }

        /**
         * Feeds only TrainingsRefreshProducer, and it returns whatever flow object the host hands
         * back on each get.
         */
        private static final class GetForegroundFlowProvider implements Provider<Flow<Boolean>> {
            private final IEventsDependencies iEventsDependencies;

            GetForegroundFlowProvider(IEventsDependencies iEventsDependencies) {
                this.iEventsDependencies = iEventsDependencies;
            }

            @Override
            public Flow<Boolean> get() {
                return Preconditions.checkNotNullFromComponent(iEventsDependencies.getForegroundFlow());
            }
        }
    }
}
