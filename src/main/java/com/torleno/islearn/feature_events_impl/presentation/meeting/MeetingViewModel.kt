/*
 * Runs the offline meeting screen. The meeting's data go into the single state, while the main
 * action button and the refresh indicator live in separate LiveData fields. Nothing loads until
 * initialize is called, and it shares one update job with onRefresh. Every successful load passes
 * through show, which also stores the meeting for the calendar, location and trainer actions.
 * onMainAction picks confirm, enrol or unenrol from the button state last shown; each reloads or
 * shows the result and reports failures as messages.
 */
package com.torleno.islearn.feature_events_impl.presentation.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.OpenLocationUseCase
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.EnrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.GetMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.GetMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.OpenMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.UnenrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.presentation.EventScreenEvent
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper
import com.torleno.islearn.feature_events_impl.ui.ErrorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The offline meeting screen: the meeting from storage, then from the portal, and its actions.
 */
class MeetingViewModel(
    initialState: MeetingViewState,
    private val getMeeting: GetMeetingUseCase,
    private val insertToCalendar: InsertToCalendarUseCase,
    private val openLocation: OpenLocationUseCase,
    private val openTrainer: OpenTrainerUseCase,
    private val confirmMeeting: ConfirmMeetingUseCase,
    private val eventsUIMapper: EventsUIMapper,
    private val enrollOpenMeetingUseCase: EnrollOpenMeetingUseCase,
    private val unenrollOpenMeetingUseCase: UnenrollOpenMeetingUseCase,
    private val userProvider: IUserProvider,
) : SingleStateViewModel<MeetingViewState, EventScreenEvent>(initialState) {

    /**
     * Starts HIDDEN, so onMainAction does nothing until a meeting has been shown.
     */
    private val mMainAction = MutableLiveData(MeetingMainActionViewState.HIDDEN)
    val mainAction: LiveData<MeetingMainActionViewState> get() = mMainAction

    /**
     * Written through value, which works because viewModelScope runs its coroutines on the main
     * thread.
     */
    private val mIsRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> get() = mIsRefreshing

    /**
     * Read from the current user on each access rather than stored.
     */
    val isMessagingEnabled: Boolean get() = userProvider.features.isMessagingEnabled

    /**
     * Null until the first successful load. The calendar, location and trainer actions do nothing
     * while it is null.
     */
    private var mMeeting: Event.Meeting? = null
    /**
     * Only initialize and onRefresh assign this. The confirm and enrolment coroutines are not
     * tracked here, so a refresh does not cancel them.
     */
    private var mUpdateJob: Job? = null

    /**
     * Shows what storage holds at once, then what the portal has.
     */
    fun initialize() {
        mUpdateJob = viewModelScope.launch {
            update(invalidateCache = false, showErrors = false)
            // Errors stay silent in both steps, so a failed second load leaves whatever the first
            // step showed.
            update(invalidateCache = true, showErrors = false)
        }
    }

    fun onRefresh() {
        // Cancels a running initialize or earlier refresh, so its later result cannot overwrite
        // this one.
        mUpdateJob?.cancel()
        mIsRefreshing.value = true
        mUpdateJob = viewModelScope.launch {
            update(invalidateCache = true, showErrors = true)
            // Not reached if a newer refresh cancels this one; that refresh clears the flag
            // instead.
            mIsRefreshing.value = false
        }
    }

    fun onInsertToCalendar() {
        // A blank location, for example one made only of spaces, is passed to the calendar as
        // null. The other fields come from CalendarData built from the meeting.
        mMeeting?.let { insertToCalendar(CalendarData(it).copy(location = it.location.ifBlank { null })) }
    }

    fun onOpenLocation() {
        // Null, empty and blank locations open nothing.
        mMeeting?.location?.takeIf { it.isNotBlank() }?.let { openLocation(it) }
    }

    fun onOpenTrainer() {
        // The trainer screen is told that the request comes from a legacy meeting event.
        mMeeting?.let { openTrainer(it.organizer, EventScreenType.LegacyEvent(EventType.MEETING)) }
    }

    fun onMainAction() {
        // The branch follows the button's current value. null has a branch of its own because the
        // compiler treats a LiveData value as nullable.
        when (mMainAction.value) {
            MeetingMainActionViewState.CAN_CONFIRM -> onConfirm()
            // Enrolling and requesting call the same use case, and the unenrol and revoke states
            // below likewise share one.
            MeetingMainActionViewState.CAN_ENROLL, MeetingMainActionViewState.CAN_REQUEST -> onEnrollmentChange(enroll = true)
            MeetingMainActionViewState.CAN_UNENROLL, MeetingMainActionViewState.CAN_REVOKE -> onEnrollmentChange(enroll = false)
            MeetingMainActionViewState.HIDDEN, null -> Unit
        }
    }

    private fun onConfirm() {
        // The indicator stays on for the length of the confirm call.
        mIsRefreshing.value = true
        viewModelScope.launch {
            when (val result = confirmMeeting()) {
                is ConfirmMeetingResult.Success -> {
                    // On success the meeting returned by the confirm call is shown directly,
                    // without another load.
                    show(result.meeting)
                    event(EventScreenEvent.Confirmed(result.meeting.title))
                }
                else -> ErrorMapper.map(result)?.let { event(EventScreenEvent.ShowMessage(it)) }
            }
            mIsRefreshing.value = false
        }
    }

    private fun onEnrollmentChange(enroll: Boolean) {
        mIsRefreshing.value = true
        viewModelScope.launch {
            val result = if (enroll) enrollOpenMeetingUseCase() else unenrollOpenMeetingUseCase()
            // On success the meeting is reloaded from the portal with errors shown, so the state
            // and the button are rebuilt after the enrolment change.
            if (result is OpenMeetingResult.Success) {
                update(invalidateCache = true, showErrors = true)
            } else {
                // ErrorMapper can return null for a result, and then no message is shown.
                ErrorMapper.map(result)?.let { event(EventScreenEvent.ShowMessage(it)) }
            }
            mIsRefreshing.value = false
        }
    }

    private suspend fun update(invalidateCache: Boolean, showErrors: Boolean) {
        // invalidateCache is passed unchanged to the use case.
        val result = getMeeting(invalidateCache)
        if (result is GetMeetingResult.Success) {
            show(result.meeting)
        } else if (showErrors) {
            ErrorMapper.map(result)?.let { event(EventScreenEvent.ShowMessage(it)) }
        }
    }

    private suspend fun show(meeting: Event.Meeting) {
        // Stored first, so the actions above work on the same meeting the state shows.
        mMeeting = meeting
        // The whole view state is replaced by the mapper's result for this meeting.
        modifyState(eventsUIMapper.map(meeting))
        // The button state is set after the view state and comes from the same meeting.
        mMainAction.value = eventsUIMapper.mapMainAction(meeting)
    }
}
