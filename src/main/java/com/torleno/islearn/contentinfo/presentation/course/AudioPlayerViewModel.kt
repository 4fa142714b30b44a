/*
 * Links a shared audio player to one content item for the UI. At construction it subscribes to the
 * player's launch-state stream. When a launch matches this item, it posts a show signal, and a
 * closed state posts a hide signal. Content status flows in only after
 * subscribeToContentRepository registers the observer, and onCleared removes that observer and
 * disposes the subscription. Playback commands go straight to the player, with seek targets and
 * speed steps computed from the player's current state value.
 */
package com.torleno.islearn.contentinfo.presentation.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.contentinfo.domain.IAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.getUserContentItem
import com.torleno.islearn.corecontent.repository.observables.ObservableItem
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.play_api.domain.AudioPlayerState
import com.torleno.islearn.play_api.domain.IAudioPlayer
import com.torleno.islearn.play_api.domain.LaunchAudioPlayerData

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPlayerViewModel(
    internal val audioPlayerPlayingSpeedFeatureToggle: IAudioPlayerPlayingSpeedFeatureToggle,
    private val audioPlayer: IAudioPlayer,
    private val contentRepository: IContentRepository,
    private val courseId: Long?,
    private val contentId: Long
) : ViewModel() {

    companion object {
        /**
         * Seek step in milliseconds, since seekTo takes ms, so each skip moves 10 seconds.
         */
        private const val PLAYBACK_DIFFERENCE = 10000L
        private const val STANDARD_SPEED = 1f
        private const val MIN_SPEED = 0.5f
        private const val MAX_SPEED = 2f
        /**
         * Step added per changeSpeed press, cycling from MIN_SPEED up to MAX_SPEED.
         */
        private const val SPEED_DEFERENCE = 0.25f
    }

    /**
     * Mutable holders are created on first use and exposed only through the read-only LiveData
     * getters below.
     */
    private val mContentStatus by uiLazy {
        MutableLiveData<ContentStatus>()
    }
    private val mIsPlayingSpeedVisible by uiLazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Show and hide are posted as Unit signals that carry no data.
     */
    private val mShowAudioPlayer by uiLazy {
        SingleLiveEvent<Unit>()
    }
    private val mHideAudioPlayer by uiLazy {
        SingleLiveEvent<Unit>()
    }

    /**
     * Subscribed once at construction and disposed in onCleared; every launch-state emission is
     * routed to compareWithOpeningContent.
     */
    private var mDisposable: Disposable = audioPlayer.audioPlayerLaunchState
        .subscribe(
            Consumer { launchAudioPlayerData: LaunchAudioPlayerData ->
                compareWithOpeningContent(launchAudioPlayerData)
            }
        )

    val observable: ObservableItem<UserContentItem> =
        contentRepository.getContentItemObservable(contentId, courseId)

    /**
     * Read through on each access, so the playback state is owned by the player rather than held
     * here.
     */
    val audioPlayerViewState: LiveData<AudioPlayerState>
        get() = audioPlayer.audioPlayerState

    val showAudioPlayer: LiveData<Unit>
        get() = mShowAudioPlayer

    val contentStatus: LiveData<ContentStatus>
        get() = mContentStatus

    val isPlayingSpeedVisible: LiveData<Boolean>
        get() = mIsPlayingSpeedVisible

    val hideAudioPlayer: LiveData<Unit>
        get() = mHideAudioPlayer

    /**
     * Ignores its arguments and re-reads the status from observable.data; missing data or progress
     * posts a null status.
     */
    val observer = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            val contentStatus = observable.data?.progress?.status
            updateContentState(contentStatus)
        }
    }

    /**
     * Runs in viewModelScope, so the job is cancelled when this ViewModel is cleared.
     */
    fun onAudioPlayerControllerCreated() {
        viewModelScope.launch {
            audioPlayer.launchGetPlayerStateJob()
        }
    }

    /**
     * contentStatus receives nothing until this is called.
     */
    fun subscribeToContentRepository() {
        observable.addObserver(observer)
    }

    init {
        viewModelScope.launch {
            // When the toggle is off, playback is forced back to standard speed so a previously
            // chosen speed does not persist without the speed control.
            val isAudioVisible = audioPlayerPlayingSpeedFeatureToggle.isEnabled()
            mIsPlayingSpeedVisible.postValue(isAudioVisible)
            withContext(Dispatchers.IO) {
                if (isAudioVisible.not()) {
                    setStandardSpeed()
                }
            }
        }
    }

    private fun updateContentState(contentStatus: ContentStatus?) {
        // postValue works from any thread; if several values are posted before the main thread
        // runs, only the last one is delivered.
        mContentStatus.postValue(contentStatus)
    }

    private fun play() {
        audioPlayer.play()
    }

    private fun pause() {
        audioPlayer.pause()
    }

    fun stop() {
        audioPlayer.stop()
    }

    fun seekTo(ms: Long) {
        audioPlayer.seekTo(ms)
    }

    fun seekForward() {
        audioPlayer.audioPlayerState.value?.let { currentState ->
            audioPlayer.audioPlayerState.value?.let { newState ->
                if (newState.duration - currentState.currentPosition < PLAYBACK_DIFFERENCE) {
                    audioPlayer.seekTo(newState.duration)
                } else {
                    audioPlayer.seekTo(currentState.currentPosition + PLAYBACK_DIFFERENCE)
                }
            }
        }
    }

    fun seekBack() {
        audioPlayer.audioPlayerState.value?.let { state ->
            if (state.currentPosition - 0L < PLAYBACK_DIFFERENCE) {
                audioPlayer.seekTo(0L)
            } else {
                audioPlayer.seekTo(state.currentPosition - PLAYBACK_DIFFERENCE)
            }
        }
    }

    fun changeSpeed() {
        // With no state yet, stepping starts from 1.0, so the first press gives 1.25.
        val currentSpeed = audioPlayer.audioPlayerState.value?.speed ?: STANDARD_SPEED
        // From 1.0 presses give 1.25, 1.5, 1.75, 2.0, then any value at or above 2 wraps to 0.5.
        val newSpeed =
            if (currentSpeed >= MAX_SPEED)
                MIN_SPEED
            else
                currentSpeed + SPEED_DEFERENCE
        audioPlayer.setSpeed(newSpeed)
    }

    @Suppress("MagicNumber")
    internal fun setStandardSpeed() {
        // A null state also differs from 1f, so setSpeed is still called before any state exists.
        if (audioPlayer.audioPlayerState.value?.speed != STANDARD_SPEED)
            audioPlayer.setSpeed(STANDARD_SPEED)
    }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    fun onActionButtonClicked() {
        // Only PLAYING and STOPPED toggle; other states and a missing state are ignored.
        when (audioPlayer.audioPlayerState.value?.playbackState) {
            AudioPlayerState.PlaybackState.PLAYING -> {
                pause()
            }
            AudioPlayerState.PlaybackState.STOPPED -> {
                play()
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun compareWithOpeningContent(launchAudioPlayerData: LaunchAudioPlayerData) {
        when (launchAudioPlayerData) {
            is LaunchAudioPlayerData.Launched -> {
                // Returns without posting if the item or its user item type cannot be found.
                val contentType =
                    contentRepository.getContentItem(contentId, courseId)?.getUserContentItem()?.type
                        ?: return
                when (contentType) {
                    ContentItemType.learning_path -> {
                        // For a learning path, the launched courseId is compared with this
                        // contentId; a null launched courseId never matches.
                        val openedCourseId = launchAudioPlayerData.courseId
                        if (openedCourseId != null) {
                            if (openedCourseId == contentId)
                                mShowAudioPlayer.postValue(Unit)
                        }
                    }
                    ContentItemType.mp3 -> {
                        // For an mp3, both ids must match; a null courseId here matches a null
                        // launched courseId.
                        if (launchAudioPlayerData.courseId == courseId &&
                            launchAudioPlayerData.contentId == contentId
                        ) {
                            mShowAudioPlayer.postValue(Unit)
                        }
                    }
                    else -> {
                    }
                }
            }
            // Posts nothing, so whatever visibility the UI already has is left unchanged.
            LaunchAudioPlayerData.Stopped ->
                return
            LaunchAudioPlayerData.Closed -> {
                mHideAudioPlayer.postValue(Unit)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both removals are needed: without them the repository observable and the launch stream
        // would keep calling into this cleared ViewModel.
        observable.deleteObserver(observer)
        mDisposable.dispose()
    }
}
