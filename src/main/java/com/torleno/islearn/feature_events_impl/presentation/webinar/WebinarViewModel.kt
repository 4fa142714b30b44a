/*
 * Shows one webinar and runs its actions. initialize loads the stored copy first and then a fresh
 * one from the server, and onRefresh repeats the fresh load. Every successful load goes through
 * show, which updates mWebinar, the screen state and mMainAction together. onMainAction reads
 * mMainAction to decide whether to confirm, join, enroll or unenroll. Confirm and enrollment
 * changes turn on the isRefreshing indicator while they run, and errors reach the screen as
 * ShowMessage events.
 */
package com.torleno.islearn.feature_events_impl.presentation.webinar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_events_api.EventScreenType
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.OpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.EnrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.OpenMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.UnenrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import com.torleno.islearn.feature_events_impl.domain.webinar.ConfirmWebinarResult
import com.torleno.islearn.feature_events_impl.domain.webinar.ConfirmWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.GetWebinarResult
import com.torleno.islearn.feature_events_impl.domain.webinar.GetWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.InsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.JoinToWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink
import com.torleno.islearn.feature_events_impl.presentation.EventScreenEvent
import com.torleno.islearn.feature_events_impl.presentation.EventsUIMapper
import com.torleno.islearn.feature_events_impl.ui.ErrorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The webinar screen: the webinar from storage, then from the portal, and its actions.
 */
class WebinarViewModel(
    initialState: WebinarViewState,
    private val getWebinar: GetWebinarUseCase,
    private val confirmWebinar: ConfirmWebinarUseCase,
    private val joinToWebinar: JoinToWebinarUseCase,
    private val insertToCalendar: InsertToCalendarUseCase,
    private val openTrainer: OpenTrainerUseCase,
    private val eventsUIMapper: EventsUIMapper,
    private val enrollOpenMeetingUseCase: EnrollOpenMeetingUseCase,
    private val unenrollOpenMeetingUseCase: UnenrollOpenMeetingUseCase,
    private val userProvider: IUserProvider,
) : SingleStateViewModel<WebinarViewState, EventScreenEvent>(initialState) {

    /**
     * Starts as HIDDEN, so onMainAction does nothing until show has mapped a webinar.
     */
    private val mMainAction = MutableLiveData(WebinarMainActionViewState.HIDDEN)
    val mainAction: LiveData<WebinarMainActionViewState> get() = mMainAction

    private val mIsRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> get() = mIsRefreshing

    /**
     * Read from the current user's features on each access, not stored here.
     */
    val isMessagingEnabled: Boolean get() = userProvider.features.isMessagingEnabled

    /**
     * The last webinar passed to show. It stays null until the first successful load, so the
     * calendar and trainer actions do nothing until then.
     */
    private var mWebinar: Event.Webinar? = null
    /**
     * Kept so onRefresh can cancel a load that is still running before it starts its own.
     */
    private var mUpdateJob: Job? = null

    fun initialize() {
        // Two passes without error messages: the first uses the stored webinar so something
        // appears quickly, and the second replaces it with a fresh copy. If both fail, the initial
        // state stays as it is.
        mUpdateJob = viewModelScope.launch {
            update(invalidateCache = false, showErrors = false)
            update(invalidateCache = true, showErrors = false)
        }
    }

    fun onRefresh() {
        // Stops a pending initialize or refresh load, so an older load is not still in progress
        // alongside this one.
        mUpdateJob?.cancel()
        mIsRefreshing.value = true
        mUpdateJob = viewModelScope.launch {
            update(invalidateCache = true, showErrors = true)
            mIsRefreshing.value = false
        }
    }

    fun onInsertToCalendar() {
        // Does nothing while no webinar has been loaded.
        mWebinar?.let { insertToCalendar(CalendarData(it)) }
    }

    fun onOpenTrainer() {
        mWebinar?.let { openTrainer(it.organizer, EventScreenType.LegacyEvent(EventType.WEBINAR)) }
    }

    fun onMainAction() {
        // A null LiveData value is treated as no action.
        val action = mMainAction.value ?: return
        when (action) {
            WebinarMainActionViewState.CAN_CONFIRM -> onConfirm()
            // The current action is passed along so onJoin can restore it when the join finishes.
            WebinarMainActionViewState.CAN_JOIN -> onJoin(action)
            // Direct enrollment and a request both go through the same enroll use case.
            WebinarMainActionViewState.CAN_ENROLL, WebinarMainActionViewState.CAN_REQUEST -> onEnrollmentChange(enroll = true)
            WebinarMainActionViewState.CAN_UNENROLL, WebinarMainActionViewState.CAN_REVOKE -> onEnrollmentChange(enroll = false)
            // These two states have no action, so a tap changes nothing.
            WebinarMainActionViewState.HIDDEN, WebinarMainActionViewState.WAIT -> Unit
        }
    }

    /**
     * The button waits while the portal gives the join address, which opens in the webinar's app.
     */
    private fun onJoin(action: WebinarMainActionViewState) {
        // The mapper combines the waiting flag with the original action to set the button's state
        // while the join runs.
        mMainAction.value = eventsUIMapper.combineMainAction(isWaitJoin = true, action = action)
        viewModelScope.launch {
            // Receives null when no webinar is loaded or the webinar has no link.
            joinToWebinar(mWebinar?.link?.let(::WebinarLink))
            // Runs after joinToWebinar returns, whatever its outcome, and puts back the action the
            // user tapped.
            mMainAction.value = eventsUIMapper.combineMainAction(isWaitJoin = false, action = action)
        }
    }

    private fun onConfirm() {
        // The refresh indicator also serves as the busy indicator while confirming.
        mIsRefreshing.value = true
        viewModelScope.launch {
            // On success the returned webinar is shown directly, without another load. Other
            // results show a message only when ErrorMapper returns one.
            when (val result = confirmWebinar.invoke()) {
                is ConfirmWebinarResult.Success -> {
                    show(result.webinar)
                    event(EventScreenEvent.Confirmed(result.webinar.title))
                }
                else -> ErrorMapper.map(result)?.let { event(EventScreenEvent.ShowMessage(it)) }
            }
            mIsRefreshing.value = false
        }
    }

    private fun onEnrollmentChange(enroll: Boolean) {
        mIsRefreshing.value = true
        viewModelScope.launch {
            // Neither use case is given the webinar here.
            val result = if (enroll) enrollOpenMeetingUseCase() else unenrollOpenMeetingUseCase()
            if (result is OpenMeetingResult.Success) {
                // Enrollment returns no webinar, so success triggers a fresh load with errors
                // shown, and the new button state comes from that load.
                update(invalidateCache = true, showErrors = true)
            } else {
                // When the mapper returns null, no message is shown.
                ErrorMapper.map(result)?.let { event(EventScreenEvent.ShowMessage(it)) }
            }
            mIsRefreshing.value = false
        }
    }

    /**
     * Success is always shown. A failure only produces a message when showErrors is true, which
     * keeps the startup loads silent.
     */
    private suspend fun update(invalidateCache: Boolean, showErrors: Boolean) {
        val result = getWebinar(invalidateCache)
        if (result is GetWebinarResult.Success) {
            show(result.webinar)
        } else if (showErrors) {
            event(EventScreenEvent.ShowMessage(ErrorMapper.mapError(result)))
        }
    }

    /**
     * mWebinar is set before the state and button are updated, so actions started after this point
     * act on this webinar.
     */
    private suspend fun show(webinar: Event.Webinar) {
        mWebinar = webinar
        modifyState(eventsUIMapper.map(webinar))
        mMainAction.value = eventsUIMapper.mapMainAction(webinar)
    }
}
