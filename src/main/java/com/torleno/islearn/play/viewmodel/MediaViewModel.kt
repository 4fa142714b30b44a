/*
 * Drives a media player screen by acting as the presenter for its own interactor. The factory
 * receives this model in init, and UI actions such as play, stop, retry and exit are forwarded to
 * that interactor. Interactor callbacks come back as posted events for starting media, resuming at
 * a position, restarting and errors. The playback position lives in mViewPos: it is set when media
 * starts and updated by the interactor. The progress bar is shown on initView and when media
 * starts, and clearing the model bumps the completed-course count.
 */
package com.torleno.islearn.play.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.R
import com.torleno.islearn.play.domain.media.MediaError
import com.torleno.islearn.play.domain.media.ShowMediaCommand
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IMediaViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IMediaViewPresenter
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory

class MediaViewModel(
    interactorFactory: IPlayInteractorFactory,
    viewData: MediaViewData,
    private val resources: Resources,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
) : ViewModel(), IMediaViewPresenter {

    val startToShowMedia = SingleLiveEvent<ShowMediaCommand>()
    /**
     * Carries the position to resume playback at, posted by restoreVideoViewPos.
     */
    var resumeMediaEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    val restartActivity = SingleLiveEvent<Unit>()
    val showDomainErrorEvent = SingleLiveEvent<DomainError>()
    val showErrorEvent = SingleLiveEvent<String>()
    /**
     * Backing field for isProgressBarVisible; only this class writes to it.
     */
    private val mIsProgressBarVisible: MutableLiveData<Boolean> by uiLazy { MutableLiveData() }

    val isProgressBarVisible: LiveData<Boolean>
        get() = mIsProgressBarVisible

    private var mViewPos = 0
    val viewPos: Int
        get() = mViewPos

    var isScreenLocked = false
    private val mInteractor: IMediaViewInteractor

    override fun updateViewPos(viewPos: Int) {
        mViewPos = viewPos
    }

    override fun showMedia(showMediaCommand: ShowMediaCommand) {
        // Recorded before posting, so viewPos already equals startPos when an observer handles the
        // command.
        mViewPos = showMediaCommand.startPos
        mIsProgressBarVisible.postValue(true)
        startToShowMedia.postValue(showMediaCommand)
    }

    override fun restoreVideoViewPos(videoPos: Int) {
        resumeMediaEvent.postValue(videoPos)
    }

    override fun restart() {
        restartActivity.postValue(Unit)
    }

    /**
     * Domain errors pass through unchanged on their own event, while the two playback errors
     * become localized strings on showErrorEvent.
     */
    override fun showError(error: MediaError) {
        when (error) {
            is MediaError.DomainError ->
                showDomainErrorEvent.postValue(error.value)
            MediaError.CantPlayVideo ->
                showErrorEvent.postValue(resources.getString(R.string.cant_play_video))
            MediaError.CantPlayAudio ->
                showErrorEvent.postValue(resources.getString(R.string.cant_play_audio))
        }.exhaustive
    }

    override fun onCleared() {
        // Bumps the completed-course count each time this model is cleared.
        incCompletedCourseCount()
    }

    init {
        // Every property above is initialized before this runs, so the factory may call presenter
        // methods right away.
        mInteractor = interactorFactory.get(this, viewData)
    }

    fun initView() {
        // Set synchronously, so the bar is visible before the interactor starts its work.
        updateProgressBarVisibility(true)
        mInteractor.initView()
    }

    fun updateProgressBarVisibility(isVisibility: Boolean) {
        // Uses setValue, so unlike the postValue in showMedia this must be called on the main
        // thread.
        mIsProgressBarVisible.value = isVisibility
    }

    fun onStartFromBegin() {
        mInteractor.startFromBegin()
    }

    fun onPlay(position: Int) {
        mInteractor.onPlay(position)
    }

    fun onStop(position: Int) {
        mInteractor.onStop(position)
    }

    fun onRetryAfterError() {
        mInteractor.retryAfterError()
    }

    fun onExit() {
        mInteractor.onExit()
    }
}
