/*
 * Drives the events tab through one state object. On creation it copies the catalog and
 * calendar-sync feature flags into the state, collects the event list stream mapped into view
 * state for the view model's lifetime, and starts the initial data load. Pull-to-refresh and
 * foreground refreshes share one job field, so a manual refresh replaces the running one. Taps on
 * events and trainings go to the navigator. The expanded flag of the trainings-without-session
 * group survives list updates and is reset after each refresh and on background.
 */
package com.torleno.islearn.feature_events_impl.presentation.list

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.list.GetEventListUseCase
import com.torleno.islearn.feature_events_impl.domain.list.LoadInitialDataUseCase
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsResult
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsUseCase
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.domain.enrollment.EnrollmentId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingId
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The events tab: the user's meetings and webinars, or trainings, from the caches that the
 * refresh fills from the portal.
 */
internal class EventListViewModel @Inject constructor(
    initialState: EventListState,
    getEventListUseCase: GetEventListUseCase,
    private val userProvider: IUserProvider,
    private val loadInitialDataUseCase: LoadInitialDataUseCase,
    private val refreshEventListUseCase: RefreshEventsUseCase,
    private val checkPrivacyPolicy: ICheckPrivacyPolicyUseCase,
    private val navigator: IEventsNavigator,
    private val uiMapper: EventsUIMapper,
) : SingleStateViewModel<EventListState, EventListEvent>(initialState) {

    /**
     * A finished job, so the first foreground refresh starts at once.
     */
    private var mRefreshListJob: Job = Job().apply { complete() }

    init {
        // The mapper is given a reference to onEventClick before the first list is mapped below.
        uiMapper.setOnEventClickListener(::onEventClick)
        val features = userProvider.features
        // In the shown code these feature flags are read only here. updateList reads
        // isCatalogEnabled back from the state when it builds the empty screen.
        modifyState { copy(isCatalogEnabled = features.isTrainingsCatalogEnabled, isCalendarSyncEnabled = features.isCalendarSyncEnabled) }
        // The stream runs in viewModelScope, so it stops when the view model is cleared. Each
        // emission is mapped by the UI mapper and then merged into the state by updateList.
        getEventListUseCase()
            .map { uiMapper.mapList(it) }
            .onEach(::updateList)
            .launchIn(viewModelScope)
        // This runs in its own coroutine alongside the collection above, and its result is not
        // used.
        viewModelScope.launch { loadInitialDataUseCase() }
    }

    fun onRefresh() {
        // The indicator is turned on at once, before the refresh coroutine starts.
        modifyState { copy(isRefreshing = true) }
        // Only the latest pull-to-refresh reports its error and clears the indicator.
        mRefreshListJob.cancel()
        mRefreshListJob = viewModelScope.launch {
            val result = refreshEventListUseCase()
            // Any result other than Success is passed whole to a ShowError event, so the screen
            // decides how to describe it.
            if (result != RefreshEventsResult.Success) event(EventListEvent.ShowError(result))
            // After each refresh that finishes, successful or not, the trainings group collapses
            // with animation. A refresh cancelled by a newer one skips this line and the next, and
            // the newer job clears the indicator instead.
            setWithoutSessionTrainingsExpanded(isExpanded = false, isUseAnimation = true)
            modifyState { copy(isRefreshing = false) }
        }
    }

    /**
     * A refresh still running is left alone; this one shows neither indicator nor error.
     */
    fun onForeground() {
        // isActive is false for the completed initial job and for any finished or cancelled
        // refresh, so only a refresh still running blocks this one.
        if (!mRefreshListJob.isActive) {
            // The result is discarded, and the indicator and error reporting are left untouched.
            mRefreshListJob = viewModelScope.launch { refreshEventListUseCase() }
        }
    }

    fun onBackground() {
        // Collapses without animation, so the group is already closed when the screen returns.
        setWithoutSessionTrainingsExpanded(isExpanded = false, isUseAnimation = false)
    }

    /**
     * Reached through the listener registered with the mapper in init. Navigation uses the event's
     * id, with false as the second argument for both kinds.
     */
    fun onEventClick(event: Event) {
        when (event) {
            is Event.Meeting -> navigator.openOfflineMeeting(event.id, false)
            is Event.Webinar -> navigator.openWebinar(event.id, false)
        }.exhaustive
        // The policy screen opens over the event screen when the portal's policy is not accepted.
        if (checkPrivacyPolicy()) navigator.openPrivacyPolicy()
    }

    fun onOpenTraining(trainingId: TrainingId, enrollmentId: EnrollmentId) {
        // Unwraps the two id classes for the navigator and passes the same two false flags as the
        // other overload.
        navigator.openTraining(trainingId.value, enrollmentId.value, false, false)
    }

    fun onOpenTraining(training: TrainingWithoutEnrolledSessionSummary) {
        // Same navigation as above, with both ids read from the summary and its enrollment.
        navigator.openTraining(training.trainingId.value, training.enrollment.enrollmentId.value, false, false)
    }

    fun onWithoutSessionTrainingsExpand() {
        setWithoutSessionTrainingsExpanded(isExpanded = true, isUseAnimation = true)
    }

    fun onOpenCatalogEvents() {
        navigator.openCatalogEvents()
    }

    private fun updateList(list: EventListViewState) {
        // Inside modifyState the receiver is the current state, so eventListState and
        // isCatalogEnabled on the right-hand side below are the old values.
        modifyState {
            // A new trainings list keeps the user's expanded state.
            val eventListState = when (list) {
                is EventListViewState.Trainings ->
                    list.copy(isExpanded = (eventListState as? EventListViewState.Trainings)?.isExpanded ?: false)
                is EventListViewState.Events -> list
            }
            // Emptiness is judged on the merged list. An empty list gives the Empty screen with
            // the catalog flag copied in init and the image flag already in the state, and any
            // non-empty list gives Content.
            val screenType = if (eventListState.isEmpty) {
                EventListState.ScreenType.Empty(isCatalogEnabled, isEmptyListImageEnabled)
            } else {
                EventListState.ScreenType.Content
            }
            copy(eventListState = eventListState, screenType = screenType)
        }
    }

    private fun setWithoutSessionTrainingsExpanded(isExpanded: Boolean, isUseAnimation: Boolean) {
        modifyState {
            // Only a Trainings list has an expanded flag. For an Events list the state is returned
            // unchanged, so the calls from refresh and background have no effect there.
            when (val list = eventListState) {
                is EventListViewState.Trainings -> copy(eventListState = list.copy(isExpanded = isExpanded, isUseAnimation = isUseAnimation))
                is EventListViewState.Events -> this
            }
        }
    }
}
