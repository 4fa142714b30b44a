/*
 * Drives the events list screen by merging three streams into one LiveData view state: the event
 * list (mapped through the UI mapper), the avatar, and the catalog toggle. Errors go out as
 * separate events. Refresh work is tracked in one job, so a pull-to-refresh replaces any running
 * refresh, while a foreground refresh starts only when none is running. The expanded flag of
 * trainings without a session survives list updates and is reset on refresh and on background.
 */
package com.torleno.islearn.feature_events_impl.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreui.viewmodel.invoke
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.list.GetEventListUseCase
import com.torleno.islearn.feature_events_impl.domain.list.LoadInitialDataUseCase
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsResult
import com.torleno.islearn.feature_events_impl.domain.list.RefreshEventsUseCase
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary
import com.torleno.islearn.feature_events_impl.ui.EventsUIMapper
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class EventListViewModel(
    private val loadInitialData: LoadInitialDataUseCase,
    private val refreshEventList: RefreshEventsUseCase,
    private val checkPrivacyPolicy: ICheckPrivacyPolicyUseCase,
    private val navigator: IEventsNavigator,
    private val uiMapper: EventsUIMapper,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    getEventList: GetEventListUseCase,
    avatarFlow: Flow<AvatarView.ViewState>,
    trainingsCatalogFeatureToggleFlow: Flow<Boolean>
) : ViewModel() {

    val state: LiveData<EventListViewState> by uiLazy { mState }
    val event: LiveData<EventListEvent> by uiLazy { mEvent }

    /**
     * Starts from the default state so the copy calls below always have a value to copy; the ?.
     * guards only matter if the value were set to null.
     */
    private val mState: MutableLiveData<EventListViewState> = MutableLiveData(EventListViewState.createDefault())

    /**
     * Carries refresh errors from onRefresh, fired through the imported invoke operator.
     */
    private val mEvent = SingleLiveEvent<EventListEvent>()

    /**
     * A finished job, so the first foreground refresh starts at once.
     */
    private var mRefreshListJob: Job = Job().apply { complete() }

    /**
     * All three collectors run in viewModelScope and stop when the ViewModel is cleared; each
     * writes mState.value, so emissions must arrive on the main thread.
     */
    init {
        getEventList()
            .map { uiMapper.mapList(it) }
            .onEach { updateState(it) }
            .launchIn(viewModelScope)

        avatarFlow.onEach {
            mState.value = mState.value?.copy(avatar = it)
        }.launchIn(viewModelScope)

        // Repeated equal toggle values are dropped, so the state is not rewritten for no change.
        trainingsCatalogFeatureToggleFlow.distinctUntilChanged().onEach {
            mState.value = mState.value?.copy(isCatalogEnabled = it)
        }
            .launchIn(viewModelScope)
    }

    fun isEmptyListImageEnabled(): Boolean {
        return emptyListImageFeatureToggle.isEnabled()
    }

    fun loadInitialData() {
        viewModelScope.launch { loadInitialData.invoke() }
    }

    fun onRefresh() {
        mState.value = mState.value?.copy(isRefreshing = true)
        // Cancelling the previous refresh means only the latest pull-to-refresh reports its error
        // and clears isRefreshing.
        mRefreshListJob.cancel()
        mRefreshListJob = viewModelScope.launch {
            val result = refreshEventList()
            // Any result other than Success is reported as it is. In both cases the trainings list
            // collapses with animation and isRefreshing is cleared. A job cancelled by a newer
            // pull skips these steps, leaving isRefreshing true until the newer job finishes.
            if (result != RefreshEventsResult.Success) {
                mEvent(EventListEvent.ShowError(result))
            }
            setWithoutSessionTrainingsExpanded(isExpanded = false, isUseAnimation = true)

            mState.value = mState.value?.copy(isRefreshing = false)
        }
    }

    fun onForeground() {
        // A completed or cancelled job is inactive, so this skips only while a refresh is running;
        // it neither reports errors nor touches isRefreshing.
        if (!mRefreshListJob.isActive) {
            mRefreshListJob = viewModelScope.launch {
                refreshEventList.invoke()
            }
        }
    }

    fun onEventClick(event: Event) {
        when (event) {
            is Event.Meeting -> navigator.openMeeting(event.id, false)
            is Event.Webinar -> navigator.openWebinar(event.id, false)
        }.exhaustive

        // The privacy check runs after the event screen is opened, so when it returns true the
        // privacy policy is opened after it.
        if (checkPrivacyPolicy()) {
            navigator.openPrivacyPolicy()
        }
    }

    fun onAvatarClick() {
        navigator.openProfile()
    }

    /**
     * The enrollment id is read straight from the summary, while the overload below reads it from
     * the nested enrollment; both pass false for the last two arguments.
     */
    fun onOpenTraining(training: TrainingWithEnrolledSessionSummary) {
        navigator.openTraining(
            trainingId = training.trainingId,
            enrollmentId = training.enrollmentId,
            false,
            false
        )
    }

    fun onOpenTraining(training: TrainingWithoutEnrolledSessionSummary) {
        navigator.openTraining(
            trainingId = training.trainingId,
            enrollmentId = training.enrollment.enrollmentId,
            false,
            false
        )
    }

    /**
     * Collapses without animation because the change happens while the screen is not in view.
     */
    fun onBackground() {
        setWithoutSessionTrainingsExpanded(isExpanded = false, isUseAnimation = false)
    }

    fun onWithoutSessionTrainingsExpand() {
        setWithoutSessionTrainingsExpanded(isExpanded = true, isUseAnimation = true)
    }

    fun onOpenCatalogEvents() {
        navigator.openCatalogEvents()
    }

    /**
     * Example: the previous state is Trainings with isExpanded true and a new Trainings arrives,
     * so it is kept expanded. If the previous state was Events, it starts collapsed. An Events
     * state replaces the previous one unchanged.
     */
    private fun updateState(eventListState: EventListState) {
        mState.value = mState.value?.let { state ->
            val previousEventListState = mState.value?.eventListState
            when (eventListState) {
                is EventListState.Trainings -> {
                    // Keep the expanded flag of the trainings list across updates
                    val isExpanded = (previousEventListState as? EventListState.Trainings)?.isExpanded ?: false
                    state.copy(eventListState = eventListState.copy(isExpanded = isExpanded))
                }
                is EventListState.Events -> state.copy(eventListState = eventListState)
            }.exhaustive
        }
    }

    /**
     * Only a Trainings state is changed; while Events is shown the call has no effect, and a later
     * Trainings state starts collapsed through updateState.
     */
    private fun setWithoutSessionTrainingsExpanded(
        isExpanded: Boolean,
        isUseAnimation: Boolean
    ) {
        mState.value = mState.value?.let { state ->
            state.copy(
                eventListState = when (val it = state.eventListState) {
                    is EventListState.Trainings -> it.copy(
                        isExpanded = isExpanded,
                        isUseAnimation = isUseAnimation
                    )
                    is EventListState.Events -> it
                }
            )
        }
    }
}
