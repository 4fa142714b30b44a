/*
 * Builds the ViewModels for five event screens by hand, each through an anonymous
 * ViewModelProvider.Factory attached to the fragment's own ViewModelStore. Repositories, caches,
 * the navigator, filtersProvider and accountObservable are read from EventsDiCompanion, while use
 * cases, UI mappers and date providers are created anew for every ViewModel. The provider calls
 * create only when its store has no instance of the requested class. So the whole graph, and the
 * start-up call each factory makes (loadInitialData, initialize or onCreate), happen once per
 * stored ViewModel rather than once per getViewModel call. EventsDiCompanion must already hold its
 * values before any getViewModel runs, since every factory reads from it.
 */
package com.torleno.islearn.feature_events_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_impl.domain.OpenLocationUseCase
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.RestoreFiltersUseCase
import com.torleno.islearn.feature_events_impl.domain.SaveFiltersStateUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.GetAvailableOpenMeetingFiltersUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.GetAvailableTrainingFiltersUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.GetCatalogListUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.SelectAllFiltersUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.ToggleFilterUseCase
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.FiltersMemento
import com.torleno.islearn.feature_events_impl.domain.list.EventsFilter
import com.torleno.islearn.feature_events_impl.domain.list.GetEventListUseCase
import com.torleno.islearn.feature_events_impl.domain.list.LoadInitialDataUseCase
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.EnrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.GetMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.UnenrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.ConfirmWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.GetWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.JoinToWebinarUseCase
import com.torleno.islearn.feature_events_impl.ui.AttendedStateViewState
import com.torleno.islearn.feature_events_impl.ui.EventsUIMapper
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListViewModel
import com.torleno.islearn.feature_events_impl.ui.catalogFilters.OpenMeetingFiltersFragment
import com.torleno.islearn.feature_events_impl.ui.catalogFilters.OpenMeetingFiltersViewModel
import com.torleno.islearn.feature_events_impl.ui.list.EventListViewModel
import com.torleno.islearn.feature_events_impl.ui.list.EventsListFragment
import com.torleno.islearn.feature_events_impl.ui.meeting.MeetingFragment
import com.torleno.islearn.feature_events_impl.ui.meeting.MeetingViewModel
import com.torleno.islearn.feature_events_impl.ui.meeting.MeetingViewState
import com.torleno.islearn.feature_events_impl.ui.webinar.WebinarFragment
import com.torleno.islearn.feature_events_impl.ui.webinar.WebinarViewModel
import com.torleno.islearn.feature_events_impl.ui.webinar.WebinarViewState

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Builds the list screen's ViewModel. The mapper and the two flows are prepared first because they
 * are constructor arguments, and the click handler is wired back into the mapper only after the
 * ViewModel exists, which breaks the circular reference between them.
 */
fun EventsListFragment.getViewModel(): EventListViewModel =
    ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // The cast is unchecked because create returns an EventListViewModel whatever
            // modelClass asks for. It holds only because the get call at the end of this
            // expression requests that same class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This one mapper instance is passed to the ViewModel and also receives the
                // ViewModel's click handler below, so both must be the same object. Its
                // ioScheduler parameter is given EventsDiCompanion.coroutineContext.
                val mapper = EventsUIMapper(
                    resources = resources,
                    dateProvider = SimpleThreeTenCurrentDateProvider(),
                    ioScheduler = EventsDiCompanion.coroutineContext
                )
                // accountObservable is read here, when the factory runs. Each account emission
                // becomes an avatar state with the user name as placeholder and is delivered on
                // the Android main thread. asFlow turns the Rx stream into a cold Flow that
                // subscribes again on every collection.
                val avatarFlow = EventsDiCompanion.accountObservable
                    .map { account ->
                        AvatarView.ViewState(
                            avatarUrl = account.userAvatarUrl,
                            placeholder = account.userName
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .asFlow()
                // Unlike avatarFlow, this hand-written Flow reads
                // EventsDiCompanion.accountObservable only when collect is called, so each
                // collector subscribes to whatever the companion holds at that moment.
                val isCatalogEnabledFlow = object : Flow<Boolean> {
                    override suspend fun collect(collector: FlowCollector<Boolean>) {
                        // No observeOn is applied on this path. Each account emission yields its
                        // catalog flag, and repeated equal values pass through unchanged because
                        // nothing here filters them.
                        EventsDiCompanion.accountObservable.asFlow().map { it.isTrainingsCatalogEnabled }
                            .collect(collector)
                    }
                }

                // The load and refresh use cases receive the same three collaborators.
                // GetEventListUseCase instead reads the two list caches and filters through an
                // EventsFilter that has its own date provider, separate from the mapper's.
                return EventListViewModel(
                    loadInitialDataUseCase = LoadInitialDataUseCase(
                        eventsRepository = EventsDiCompanion.eventsRepository,
                        trainingsRepository = EventsDiCompanion.trainingsRepository,
                        accountInfoProvider = EventsDiCompanion.accountInfoProvider
                    ),
                    refreshEventsUseCase = RefreshEventsUseCase(
                        eventsRepository = EventsDiCompanion.eventsRepository,
                        trainingsRepository = EventsDiCompanion.trainingsRepository,
                        accountInfoProvider = EventsDiCompanion.accountInfoProvider
                    ),
                    checkPrivacyPolicyUseCase = EventsDiCompanion.checkPrivacyPolicyUseCase,
                    navigator = EventsDiCompanion.navigator,
                    eventUIMapper = mapper,
                    emptyListImageFeatureToggle = EventsDiCompanion.emptyListImageFeatureToggle,
                    getEventListUseCase = GetEventListUseCase(
                        accountInfoProvider = EventsDiCompanion.accountInfoProvider,
                        eventsFilter = EventsFilter(
                            dateProvider = SimpleThreeTenCurrentDateProvider()
                        ),
                        eventListCache = EventsDiCompanion.eventListCache,
                        trainingListCache = EventsDiCompanion.trainingListCache
                    ),
                    userAvatarFlow = avatarFlow,
                    isCatalogEnableFlow = isCatalogEnabledFlow
                ).also { viewModel ->
                    mapper.onEventClickListener = viewModel::onEventClick
                    // This is called last, after the listener assignment, so the first load starts
                    // on a fully wired ViewModel. Because create runs once per stored instance, a
                    // configuration change that keeps the ViewModelStore does not trigger another
                    // initial load.
                    viewModel.loadInitialData()
                } as T

            }
        }
    ).get(EventListViewModel::class.java)

/**
 * A null id becomes EventId("") for all four id-bound use cases, so the ViewModel is still built.
 * The id is fixed when the ViewModel is created, so a later call with a different id on the same
 * store returns the existing ViewModel, which keeps the old id.
 */
fun MeetingFragment.getViewModel(id: String?): MeetingViewModel =
    ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // The unchecked cast relies on the get call below requesting MeetingViewModel. The
            // initial state is blank strings, nulls, an avatar with no URL, NOT_ATTENDED and
            // false, shown until initialize produces real data.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MeetingViewModel(
                    initialState = MeetingViewState(
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        "",
                        AvatarView.ViewState(null, ""),
                        "",
                        "",
                        null,
                        "",
                        null,
                        null,
                        "",
                        "",
                        AttendedStateViewState.NOT_ATTENDED,
                        false
                    ),
                    getMeetingUseCase = GetMeetingUseCase(
                        meetingId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    insertToCalendarUseCase = InsertToCalendarUseCase(
                        currentDateProvider = SimpleThreeTenCurrentDateProvider(),
                        router = EventsDiCompanion.navigator
                    ),
                    openLocationUseCase = OpenLocationUseCase(
                        router = EventsDiCompanion.navigator,
                        analyticsLogger = EventsDiCompanion.analyticsLogger
                    ),
                    openTrainerUseCase = OpenTrainerUseCase(
                        router = EventsDiCompanion.navigator,
                        type = EventScreenType.LegacyEvent(EventType.MEETING),
                        analyticsLogger = EventsDiCompanion.analyticsLogger
                    ),
                    confirmMeetingUseCase = ConfirmMeetingUseCase(
                        meetingId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    eventsUIMapper = EventsUIMapper(
                        resources = resources,
                        dateProvider = SimpleThreeTenCurrentDateProvider(),
                        ioScheduler = EventsDiCompanion.coroutineContext
                    ),
                    enrollOpenMeetingUseCase = EnrollOpenMeetingUseCase(
                        meetingId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    unenrollOpenMeetingUseCase = UnenrollOpenMeetingUseCase(
                        meetingId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    accountObservable = EventsDiCompanion.accountObservable
                ).apply { initialize() }

                    as T
        }
    ).get(MeetingViewModel::class.java)

/**
 * This mirrors the meeting factory. A null id again becomes EventId(""), and the same webinar id
 * is handed to the get, join and confirm use cases and to the enroll and unenroll use cases under
 * their meetingId parameter. The id is fixed for the ViewModel's lifetime in its store.
 */
fun WebinarFragment.getViewModel(id: String?): WebinarViewModel =
    ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // Returns WebinarViewModel regardless of modelClass, which matches the get call below.
            // Here the join use case takes the navigator in addition to the repository, and the
            // trainer opener is typed as a legacy WEBINAR event rather than MEETING.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WebinarViewModel(
                    initialState = WebinarViewState(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        "",
                        AvatarView.ViewState(null, ""),
                        "",
                        null,
                        null,
                        null,
                        "",
                        "",
                        AttendedStateViewState.NOT_ATTENDED,
                        "",
                        false
                    ),
                    getWebinarUseCase = GetWebinarUseCase(
                        webinarId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    joinToWebinarUseCase = JoinToWebinarUseCase(
                        webinarId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        router = EventsDiCompanion.navigator,
                        dispatcher = null
                    ),
                    confirmWebinarUseCase = ConfirmWebinarUseCase(
                        webinarId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    insertToCalendarUseCase = InsertToCalendarUseCase(
                        currentDateProvider = SimpleThreeTenCurrentDateProvider(),
                        router = EventsDiCompanion.navigator
                    ),
                    openTrainerUseCase = OpenTrainerUseCase(
                        type = EventScreenType.LegacyEvent(EventType.WEBINAR),
                        router = EventsDiCompanion.navigator,
                        analyticsLogger = EventsDiCompanion.analyticsLogger
                    ),
                    eventsUIMapper = EventsUIMapper(
                        resources = resources,
                        dateProvider = SimpleThreeTenCurrentDateProvider(),
                        ioScheduler = EventsDiCompanion.coroutineContext
                    ),
                    enrollOpenMeetingUseCase = EnrollOpenMeetingUseCase(
                        meetingId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    unenrollOpenMeetingUseCase = UnenrollOpenMeetingUseCase(
                        meetingId = EventId(id ?: ""),
                        repository = EventsDiCompanion.eventsRepository,
                        dispatcher = null
                    ),
                    accountObservable = EventsDiCompanion.accountObservable
                ).apply { initialize() }
                    as T
        }
    ).get(WebinarViewModel::class.java)

/**
 * The catalog's list use case combines two filter-availability use cases with both repositories,
 * the filters provider, a date provider and account info. Only the open-meeting availability use
 * case takes a dependency, the filters query service.
 */
fun CatalogEventListFragment.getViewModel(): CatalogEventListViewModel =
    ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // As in the other factories, create returns this single ViewModel type and the cast is
            // valid only because get requests CatalogEventListViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The ViewModel and its list use case both read EventsDiCompanion.filtersProvider.
                // So do the filters screen's toggle, select-all, save and restore use cases, so
                // changes made there reach this list as long as that property yields the same
                // object.
                return CatalogEventListViewModel(
                    router = EventsDiCompanion.navigator,
                    getCatalogListUseCase = GetCatalogListUseCase(
                        getAvailableOpenMeetingFiltersUseCase = GetAvailableOpenMeetingFiltersUseCase(
                            filtersQueryService = EventsDiCompanion.filtersQueryService
                        ),
                        getAvailableTrainingFiltersUseCase = GetAvailableTrainingFiltersUseCase(),
                        meetingsRepository = EventsDiCompanion.eventsRepository,
                        trainingsRepository = EventsDiCompanion.trainingsRepository,
                        filtersProvider = EventsDiCompanion.filtersProvider,
                        currentDateProvider = SimpleThreeTenCurrentDateProvider(),
                        accountInfoProvider = EventsDiCompanion.accountInfoProvider
                    ),
                    catalogTrainingsFiltersProvider = EventsDiCompanion.filtersProvider,
                    imageLoader = EventsDiCompanion.imageLoader,
                    checkPrivacyPolicyUseCase = EventsDiCompanion.checkPrivacyPolicyUseCase,
                    emptyListImageFeatureToggle = EventsDiCompanion.emptyListImageFeatureToggle
                ).apply {
                    // onCreate is invoked inside the factory, once per created ViewModel. It is
                    // not tied to the fragment's own onCreate, so recreating the fragment view
                    // over a retained store does not repeat it.
                    onCreate()
                }
                    as T
            }
        }
    ).get(CatalogEventListViewModel::class.java)

/**
 * Builds the open-meeting filters screen. Apart from accountInfoProvider, every collaborator is
 * built on EventsDiCompanion.filtersProvider, and the save and restore use cases share one
 * memento.
 */
fun OpenMeetingFiltersFragment.getViewModel(): OpenMeetingFiltersViewModel =
    ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // The unchecked cast holds because get below requests OpenMeetingFiltersViewModel and
            // create produces nothing else.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The lazy delegate creates one FiltersMemento on first read and returns that same
                // object on every later read, so the save and restore use cases receive a single
                // shared memento. Both arguments are evaluated during construction, so it is
                // created at once. Each create call makes a separate memento.
                val filtersMemento by lazy {
                    FiltersMemento()
                }
                // The toggle and select-all use cases and the ViewModel's
                // catalogTrainingsFiltersProvider all read the same companion property. Edits made
                // through them act on the same filter state that the save and restore use cases
                // capture into and restore from the memento.
                return OpenMeetingFiltersViewModel(
                    accountInfoProvider = EventsDiCompanion.accountInfoProvider,
                    toggleFilterUseCase = ToggleFilterUseCase(
                        filtersProvider = EventsDiCompanion.filtersProvider
                    ),
                    selectAllUseCase = SelectAllFiltersUseCase(
                        filtersProvider = EventsDiCompanion.filtersProvider
                    ),
                    catalogTrainingsFiltersProvider = EventsDiCompanion.filtersProvider,
                    saveFiltersStateUseCase = SaveFiltersStateUseCase(
                        filtersProvider = EventsDiCompanion.filtersProvider,
                        filtersMemento = filtersMemento
                    ),
                    restoreFiltersUseCase = RestoreFiltersUseCase(
                        filtersProvider = EventsDiCompanion.filtersProvider,
                        filtersMemento = filtersMemento
                    )
                ).apply {
                    // Like the catalog screen, onCreate runs once, right after construction and
                    // before the provider stores the ViewModel. Later getViewModel calls on the
                    // same store return this instance without calling it again.
                    onCreate()
                } as T
            }
        }
    ).get(OpenMeetingFiltersViewModel::class.java)
