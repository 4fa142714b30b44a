/*
 * Drives a webinar detail screen: it loads the webinar through a use case, maps it into LiveData
 * view states, and handles confirming, enrolling, unenrolling, joining, adding to the calendar and
 * opening the organizer. Each successful load goes through updateWebinar, which caches the
 * calendar data, organizer and link that later actions read. Until a webinar has been stored, the
 * calendar and organizer actions do nothing. The main action state combines two Rx subjects, the
 * join-in-progress flag and the mapped action, into one LiveData. The confirmation dialog moves
 * from Hidden to InProgress to Success or Error, and every dismiss callback sets it back to
 * Hidden.
 */
package com.torleno.islearn.feature_events_impl.ui.webinar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_events_api.organizer.Organizer
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.domain.Event
import com.torleno.islearn.feature_events_impl.domain.IOpenTrainerUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.EnrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.meeting.OpenMeetingResult
import com.torleno.islearn.feature_events_impl.domain.meeting.UnenrollOpenMeetingUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.CalendarData
import com.torleno.islearn.feature_events_impl.domain.webinar.ConfirmWebinarResult
import com.torleno.islearn.feature_events_impl.domain.webinar.GetWebinarResult
import com.torleno.islearn.feature_events_impl.domain.webinar.IConfirmWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.IGetWebinarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.IInsertToCalendarUseCase
import com.torleno.islearn.feature_events_impl.domain.webinar.IJoinToWebinarUseCase
import com.torleno.islearn.feature_events_impl.ui.ConfirmationDialog
import com.torleno.islearn.feature_events_impl.ui.ErrorMapper
import com.torleno.islearn.feature_events_impl.ui.IEventsUIMapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * accountObservable is read only once, in init, to feed the messaging flag.
 */
internal class WebinarViewModel(
  initialValue: WebinarViewState,
  private val getWebinar: IGetWebinarUseCase,
  private val confirmParticipation: IConfirmWebinarUseCase,
  private val joinToWebinar: IJoinToWebinarUseCase,
  private val insertToCalendar: IInsertToCalendarUseCase,
  private val openTrainer: IOpenTrainerUseCase,
  private val eventsUIMapper: IEventsUIMapper,
  private val enrollOpenMeetingUseCase: EnrollOpenMeetingUseCase,
  private val unenrollOpenMeetingUseCase: UnenrollOpenMeetingUseCase,
  accountObservable: Observable<LearnAccountData>
) : ViewModel() {

  /**
   * Carries string resource ids. Only onRefresh routes load errors here; other loads drop them.
   */
  val showShortMessage = SingleLiveEvent<Int>()
  private val mIsRefreshing = MutableLiveData<Boolean>(false)
  private val mWebinarViewState = MutableLiveData<WebinarViewState>(initialValue)
  private val mConfirmationViewState =
    MutableLiveData<ConfirmationDialog.ViewState>(ConfirmationDialog.ViewState.Hidden)
  /**
   * Filled from the account stream with postValue, so the stream may emit on a background thread.
   */
  private val mIsMessagingEnabled: MutableLiveData<Boolean> by uiLazy { MutableLiveData() }
  /**
   * Posted only when a reload after unenrolling returns ServerError and the user accepts the error
   * dialog.
   */
  private val mFinishActivity: SingleLiveEvent<Unit> by uiLazy { SingleLiveEvent() }

  private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * Seeded with false so combineLatest has a value from both subjects at once and emits as soon as
   * init subscribes.
   */
  private var mWaitJoinViewState = BehaviorSubject.createDefault(false)
  private val mMainActionViewState = BehaviorSubject.createDefault(WebinarMainActionViewState.HIDDEN)
  /**
   * Set by updateWebinar and by a successful confirmation. While it is null, onInsertToCalendar
   * does nothing.
   */
  private var mCalendarData: CalendarData? = null
  private var mOrganizer: Organizer? = null
  /**
   * Only updateWebinar assigns the link, and onJoinToWebinar passes it as it stands, possibly
   * null.
   */
  private var mLink: String? = null
  var isDescriptionExpanded: Boolean = false
  /**
   * These placeholder jobs let the first cancel() in each action run without a null check.
   */
  private var mGetWebinarJob: Job = Job()
  private var mConfirmParticipationJob: Job = Job()
  private var mJoinToWebinarJob: Job = Job()

  val mainActionViewState: LiveData<WebinarMainActionViewState>

  init {
    // The LiveData must exist before combine subscribes, because the BehaviorSubjects emit
    // synchronously on subscribe and setValue writes into it right away.
    val mainActionData = MutableLiveData(WebinarMainActionViewState.HIDDEN)
    mCompositeDisposable += combine(
      mWaitJoinViewState,
      mMainActionViewState,
      mainActionData
    )
    mainActionViewState = mainActionData

    // Both subscriptions are held in mCompositeDisposable and end in onCleared.
    mCompositeDisposable += accountObservable
      .map { it.isMessagingEnabled() }
      .subscribe(mIsMessagingEnabled::postValue)
  }

  val isRefreshing: LiveData<Boolean>
    get() = mIsRefreshing

  val webinarViewState: LiveData<WebinarViewState>
    get() = mWebinarViewState

  val confirmationViewState: LiveData<ConfirmationDialog.ViewState>
    get() = mConfirmationViewState

  val isMessagingEnabled: LiveData<Boolean>
    get() = mIsMessagingEnabled

  val finishActivity: LiveData<Unit>
    get() = mFinishActivity

  override fun onCleared() {
    mCompositeDisposable.dispose()
  }

  fun initialize() {
    // runBlocking keeps the first load on the calling thread and returns only after it finishes.
    // Errors are ignored because update's default onError does nothing.
    runBlocking { update(false) }
  }

  fun refresh() {
    // Forces invalidation, like onRefresh, but shows no spinner and no error message.
    startUpdate(true)
  }

  fun onRefresh() {
    mIsRefreshing.value = true
    startUpdate(true) {
      showShortMessage.value = it
    }
    // This must follow startUpdate so the handler attaches to the job just launched and not the
    // one it replaced.
    clearRefreshingOnCompletion(mGetWebinarJob)
  }

  private fun clearRefreshingOnCompletion(job: Job) {
    // If a newer load replaced the job, the handler moves on to that job, so the spinner stays
    // until the latest load ends. Example: load A starts, then B cancels A. A's handler sees that
    // current is B and re-registers, and only B's completion sets false.
    job.invokeOnCompletion {
      val current = mGetWebinarJob
      if (current === job) mIsRefreshing.value = false else clearRefreshingOnCompletion(current)
    }
  }

  fun onConfirmParticipation() {
    mConfirmationViewState.value = ConfirmationDialog.ViewState.InProgress
    // Cancelling the previous attempt means only the latest confirmation drives the dialog.
    mConfirmParticipationJob.cancel()
    mConfirmParticipationJob = viewModelScope.launch {
      when (val result = confirmParticipation()) {
        is ConfirmWebinarResult.Success -> {
          // Stores the same fields as updateWebinar, apart from the link.
          mCalendarData = CalendarData(result.webinar)
          mOrganizer = result.webinar.organizer
          mWebinarViewState.value = eventsUIMapper.map(result.webinar)
          mMainActionViewState.onNext(eventsUIMapper.mapMainAction(result.webinar))
          // The primary action adds the event to the calendar using the mCalendarData just
          // assigned above.
          mConfirmationViewState.value = ConfirmationDialog.ViewState.Success(
            name = result.webinar.title,
            onPrimaryAction = this@WebinarViewModel::onInsertToCalendar,
            onSecondaryAction = { mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden },
          )
        }
        ConfirmWebinarResult.ErrorNoConnection,
        ConfirmWebinarResult.ErrorUnknown -> {
          mConfirmationViewState.value = ConfirmationDialog.ViewState.Error(
            message = ErrorMapper.map(result),
            onAcceptAction = { mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden }
          )
        }
      }
    }
  }

  fun onJoinToWebinar() {
    // The flag feeds the combined main action until the join call returns. If a repeated tap
    // cancels this job, the line resetting it is skipped, and the new job resets it instead.
    mWaitJoinViewState.onNext(true)
    mJoinToWebinarJob.cancel()
    mJoinToWebinarJob = viewModelScope.launch {
      joinToWebinar(mLink)
      mWaitJoinViewState.onNext(false)
    }
  }

  fun onInsertToCalendar() {
    // This job is not tracked, so repeated taps run concurrently.
    viewModelScope.launch {
      mCalendarData?.let { insertToCalendar(it) }
    }
  }

  fun onOpenTrainer() {
    viewModelScope.launch {
      // Ends the coroutine quietly when no organizer has been loaded yet.
      openTrainer(mOrganizer ?: return@launch)
    }
  }

  fun onEnroll() {
    mConfirmationViewState.value = ConfirmationDialog.ViewState.InProgress

    viewModelScope.launch {
      // After a successful enrollment the webinar is reloaded with invalidate set, so the screen
      // shows the new status. A failure at either step shows the error dialog.
      when (val result1 = enrollOpenMeetingUseCase.invoke()) {
        is OpenMeetingResult.Success -> {
          when (val result2 = getWebinar.invoke(true)) {
            is GetWebinarResult.Success -> {
              updateWebinar(result2.webinar)
              mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden
            }
            else -> mConfirmationViewState.value = ConfirmationDialog.ViewState.Error(
              message = ErrorMapper.mapError(result2),
              onAcceptAction = { mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden }
            )
          }
        }
        else -> mConfirmationViewState.value = ConfirmationDialog.ViewState.Error(
          message = ErrorMapper.map(result1),
          onAcceptAction = { mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden }
        )
      }
    }
  }

  /**
   * Follows the same enroll-then-reload flow, except for the error callback on the reload.
   */
  fun onUneroll() {
    mConfirmationViewState.value = ConfirmationDialog.ViewState.InProgress

    viewModelScope.launch {
      when (val result1 = unenrollOpenMeetingUseCase.invoke()) {
        is OpenMeetingResult.Success -> {
          when (val result2 = getWebinar.invoke(true)) {
            is GetWebinarResult.Success -> {
              updateWebinar(result2.webinar)
              mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden
            }
            else -> mConfirmationViewState.value = ConfirmationDialog.ViewState.Error(
              message = ErrorMapper.mapError(result2),
              onAcceptAction = {
                if (result2 is GetWebinarResult.ServerError) mFinishActivity.postValue(Unit)
                mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden
              }
            )
          }
        }
        else -> mConfirmationViewState.value = ConfirmationDialog.ViewState.Error(
          message = ErrorMapper.map(result1),
          onAcceptAction = { mConfirmationViewState.value = ConfirmationDialog.ViewState.Hidden }
        )
      }
    }
  }

  private fun startUpdate(
    invalidate: Boolean,
    onError: (message: Int) -> Unit = {}
  ) {
    // Cancelling first stops an older, slower load from overwriting a newer result.
    mGetWebinarJob.cancel()
    mGetWebinarJob = viewModelScope.launch { update(invalidate, onError) }
  }

  private suspend fun update(
    invalidate: Boolean,
    onError: (message: Int) -> Unit = {}
  ) {
    // invalidate is passed straight to the use case. Refresh paths pass true and initialize passes
    // false.
    when (val result = getWebinar(invalidate)) {
      is GetWebinarResult.Success -> updateWebinar(result.webinar)
      else -> {
        // This when is a statement, so it need not cover every case. Each of the three failures
        // maps to its own message id.
        when (result) {
          GetWebinarResult.NoConnection -> {
            onError(R.string.no_internet_connection)
          }
          GetWebinarResult.ServerError -> {
            onError(R.string.no_connection_to_server)
          }
          GetWebinarResult.Error -> {
            onError(R.string.unknown_error)
          }
        }
      }
    }
  }

  /**
   * All loads, enroll and unenroll update the cached fields through here. It uses setValue, so it
   * must run on the main thread, which viewModelScope and initialize's runBlocking provide.
   */
  private suspend fun updateWebinar(webinar: Event.Webinar) {
    mCalendarData = CalendarData(webinar)
    mOrganizer = webinar.organizer
    mWebinarViewState.value = eventsUIMapper.map(webinar)
    // The new action goes into combineLatest, which recomputes mainActionViewState with the
    // current join flag.
    mMainActionViewState.onNext(eventsUIMapper.mapMainAction(webinar))
    mLink = webinar.link
  }

  // Merges the join-in-progress flag with the main action state into the given LiveData.
  private fun combine(
    isWait: Observable<Boolean>,
    action: Observable<WebinarMainActionViewState>,
    viewState: MutableLiveData<WebinarMainActionViewState>
  ): Disposable =
    Observables
      .combineLatest(isWait, action, eventsUIMapper::combineMainAction)
      .subscribe(viewState::setValue)
}
