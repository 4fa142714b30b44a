/*
 * Holds the state of one meeting screen and runs its load, refresh, confirm, enroll and unenroll
 * actions. Meeting data comes from the get-meeting use case, and each successful result passes
 * through updateMeeting. That method stores the organizer, location and calendar data for the
 * later open and insert handlers, and pushes the mapped view states to LiveData. Confirm, enroll
 * and unenroll first set the dialog state to InProgress, then to Success, Error or Hidden once
 * their use case returns. A separate account stream feeds the messaging flag from construction
 * until onCleared.
 */
package com.torleno.islearn.feature_events_impl.ui.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.IOpenLocationUseCase
import com.torleno.islearn.feature_events_impl.domain.IOpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.ConfirmMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.EnrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.GetMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.IGetMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.OpenMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.UnenrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import com.torleno.islearn.feature_events_impl.domain.webinar.IInsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.ui.ConfirmationDialog.ViewState
import com.torleno.islearn.feature_events_impl.ui.ConfirmationDialog.ViewState.Error
import com.torleno.islearn.feature_events_impl.ui.ConfirmationDialog.ViewState.Hidden
import com.torleno.islearn.feature_events_impl.ui.ConfirmationDialog.ViewState.InProgress
import com.torleno.islearn.feature_events_impl.ui.ConfirmationDialog.ViewState.Success
import com.torleno.islearn.feature_events_impl.ui.ErrorMapper
import com.torleno.islearn.feature_events_impl.ui.IEventsUIMapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MeetingViewModel(
    initialValue: MeetingViewState,
    private val getMeeting: IGetMeetingUseCase,
    private val insertToCalendar: IInsertToCalendarUseCase,
    private val openLocation: IOpenLocationUseCase,
    private val openTrainer: IOpenTrainerUseCase,
    private val confirmParticipation: ConfirmMeetingUseCase,
    private val eventsUIMapper: IEventsUIMapper,
    private val enrollOpenMeetingUseCase: EnrollOpenMeetingUseCase,
    private val unenrollOpenMeetingUseCase: UnenrollOpenMeetingUseCase,
    accountObservable: Observable<LearnAccountData>
) : ViewModel() {

    /**
     * No method of this class reads or writes this flag, so its value belongs to whoever sets it.
     */
    var isDescriptionExpanded = false

    /**
     * These three fields stay null until the first successful load, and until then the open and
     * insert handlers return without doing anything.
     */
    private var mCalendarData: CalendarData? = null
    private var mLocation: String? = null
    private var mOrganizer: Organizer? = null

    val showShortMessage = SingleLiveEvent<Int>()

    private val mRefreshing = MutableLiveData(false)
    private val mMeetingViewState = MutableLiveData(initialValue)
    private val mMainActionViewState = MutableLiveData(MeetingMainActionViewState.HIDDEN)
    private val mConfirmationViewState = MutableLiveData<ViewState>(Hidden)
    private val mIsMessagingEnabled by uiLazy { MutableLiveData<Boolean>() }
    private val mFinishActivity by uiLazy { SingleLiveEvent<Unit>() }

    val isRefreshing: LiveData<Boolean> get() = mRefreshing
    val meetingViewState: LiveData<MeetingViewState> get() = mMeetingViewState
    val mainActionViewState: LiveData<MeetingMainActionViewState> get() = mMainActionViewState
    val confirmationViewState: LiveData<ViewState> get() = mConfirmationViewState
    val isMessagingEnabled: LiveData<Boolean> get() = mIsMessagingEnabled
    val finishActivity: LiveData<Unit> get() = mFinishActivity

    /**
     * The placeholder job lets startUpdate always cancel a previous job, even on its first call;
     * every startUpdate replaces it.
     */
    private var mRefreshListJob: Job = Job()

    private val mSubscriptions = CompositeDisposable()

    init {
        // postValue lets the account stream emit on any thread without touching LiveData off the
        // main thread.
        mSubscriptions += accountObservable
            .map { it.isMessagingEnabled }
            .subscribe { mIsMessagingEnabled.postValue(it) }
    }

    override fun onCleared() {
        // This disposes only the account subscription, since coroutines launched in viewModelScope
        // are cancelled by the framework when the view model is cleared.
        mSubscriptions.dispose()
    }

    /**
     * This must be called on the main thread, because runBlocking runs update on the calling
     * thread and updateMeeting uses setValue. Both passes use the default onError, so load errors
     * here are not shown.
     */
    fun initialize() {
        // Load cached data synchronously, then reload with the cache invalidated
        runBlocking { update(invalidateCache = false) }
        startUpdate(invalidateCache = true)
    }

    fun onRefresh() {
        mRefreshing.value = true
        startUpdate(invalidateCache = true, onError = {
            showShortMessage.value = it
        })
        // The job is captured after startUpdate, so it is this refresh's load job and not the one
        // it just cancelled.
        val refreshJob = mRefreshListJob
        viewModelScope.launch {
            refreshJob.join()
            // This only clears the spinner if no newer refresh has replaced the job. For example,
            // refresh A starts and refresh B then cancels it; when A's join returns,
            // mRefreshListJob is B, so the spinner stays until B's join ends.
            if (mRefreshListJob === refreshJob) {
                mRefreshing.value = false
            }
        }
    }

    fun onInsertToCalendar() {
        viewModelScope.launch {
            // The data is read inside the coroutine, so the value at run time is used rather than
            // the value at click time.
            val calendarEvent = mCalendarData ?: return@launch
            insertToCalendar(calendarEvent)
        }
    }

    fun onOpenLocation() {
        viewModelScope.launch {
            val location = mLocation ?: return@launch
            openLocation(location)
        }
    }

    fun onOpenTrainer() {
        viewModelScope.launch {
            val organizer = mOrganizer ?: return@launch
            openTrainer(organizer)
        }
    }

    fun onConfirmParticipation() {
        mConfirmationViewState.value = InProgress
        viewModelScope.launch {
            when (val result = confirmParticipation()) {
                is ConfirmMeetingResult.Success -> {
                    // The meeting is updated before Success is shown, so the calendar button in
                    // the dialog already finds fresh calendar data through onInsertToCalendar.
                    updateMeeting(result.meeting)
                    mConfirmationViewState.value = Success(
                        eventTitle = result.meeting.title,
                        onInsertToCalendarClick = this@MeetingViewModel::onInsertToCalendar,
                        onOkClick = { mConfirmationViewState.value = Hidden }
                    )
                }
                // Both error cases are listed explicitly, so a new result type would make this
                // when fail to compile rather than fall through silently.
                ConfirmMeetingResult.ErrorUnknown,
                ConfirmMeetingResult.ErrorNoConnection ->
                    mConfirmationViewState.value = Error(ErrorMapper.map(result)) {
                        mConfirmationViewState.value = Hidden
                    }
            }
        }
    }

    fun onEnroll() {
        mConfirmationViewState.value = InProgress
        viewModelScope.launch {
            val result = enrollOpenMeetingUseCase()
            if (result !is OpenMeetingResult.Success) {
                mConfirmationViewState.value = Error(ErrorMapper.map(result)) {
                    mConfirmationViewState.value = Hidden
                }
            } else {
                // After a successful enroll the meeting is fetched again with the cache
                // invalidated, and the dialog is hidden only once the new state is applied. If
                // that reload fails, its error is shown even though the enrollment itself
                // succeeded.
                val updateResult = getMeeting(invalidateCache = true)
                when (updateResult) {
                    is GetMeetingResult.Success -> {
                        updateMeeting(updateResult.meeting)
                        mConfirmationViewState.value = Hidden
                    }
                    else ->
                        mConfirmationViewState.value = Error(ErrorMapper.map(updateResult)) {
                            mConfirmationViewState.value = Hidden
                        }
                }
            }
        }
    }

    fun onUnenroll() {
        mConfirmationViewState.value = InProgress
        viewModelScope.launch {
            val result = unenrollOpenMeetingUseCase()
            if (result !is OpenMeetingResult.Success) {
                mConfirmationViewState.value = Error(ErrorMapper.map(result)) {
                    mConfirmationViewState.value = Hidden
                }
            } else {
                // This follows the same reload-then-hide order as onEnroll, except for the
                // ServerError case below.
                val updateResult = getMeeting(invalidateCache = true)
                when (updateResult) {
                    is GetMeetingResult.Success -> {
                        updateMeeting(updateResult.meeting)
                        mConfirmationViewState.value = Hidden
                    }
                    else ->
                        mConfirmationViewState.value = Error(ErrorMapper.map(updateResult)) {
                            // A ServerError on the reload after unenrolling closes the screen when
                            // the user dismisses the error. The finish event is posted before the
                            // dialog is hidden.
                            if (updateResult is GetMeetingResult.ServerError) {
                                mFinishActivity.postValue(Unit)
                            }
                            mConfirmationViewState.value = Hidden
                        }
                }
            }
        }
    }

    private fun startUpdate(invalidateCache: Boolean, onError: (Int) -> Unit = {}) {
        // Cancelling first means at most one load started here runs at a time. Cancelling a job
        // that has already completed has no effect.
        mRefreshListJob.cancel()
        mRefreshListJob = viewModelScope.launch {
            update(invalidateCache, onError)
        }
    }

    /**
     * If the use case suspends, a later startUpdate can cancel this load, and then neither
     * updateMeeting nor onError runs.
     */
    private suspend fun update(invalidateCache: Boolean, onError: (Int) -> Unit = {}) {
        val result = getMeeting(invalidateCache)
        // Only a successful result changes the state, so on failure the screen keeps showing the
        // last loaded meeting.
        if (result is GetMeetingResult.Success) {
            updateMeeting(result.meeting)
        }
        // onError runs only when the mapper returns a non-null string resource for the result.
        ErrorMapper.map(result)?.let { stringRes ->
            onError(stringRes)
        }
    }

    /**
     * This must run on the main thread because it uses setValue. viewModelScope launches provide
     * that, and initialize requires it of its caller. The fields are written before the view
     * state, so the handlers see the new data as soon as the UI changes.
     */
    private suspend fun updateMeeting(meeting: Event.Meeting) {
        mOrganizer = meeting.organizer
        mCalendarData = CalendarData(meeting)
        mLocation = meeting.location
        mMeetingViewState.value = eventsUIMapper.map(meeting)
        mMainActionViewState.value = eventsUIMapper.mapMainAction(meeting)
    }
}
