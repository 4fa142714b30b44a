/*
 * Holds the screen state of the audio player and forwards its controls to IAudioPlayer. viewState
 * carries the expanded flag, whether the speed control shows and the content status;
 * audioPlayerState passes the player's own state through. init applies the speed toggle once, then
 * follows the launch state to watch the launched content's status. Each control reads the player's
 * current state value at the moment it is called, and does nothing when that value is null, except
 * changeSpeed, which counts null as normal speed.
 */
package com.torleno.islearn.feature_audio_player_impl.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.feature_audio_player.IAudioPlayer
import com.torleno.islearn.play_api.domain.AudioPlayerState
import com.torleno.islearn.play_api.domain.LaunchAudioPlayerData
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The mini-player and its expanded player: the playing audio's state, its content status and the
 * controls. The speed control shows only where its feature toggle is on; elsewhere the audio plays
 * at normal speed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AudioPlayerViewModel @Inject constructor(
    audioPlayerPlayingSpeedFeatureToggle: IFirebaseAudioPlayerPlayingSpeedFeatureToggle,
    private val audioPlayer: IAudioPlayer,
    private val contentRepository: IContentRepository,
    private val checkReviewAppOnCompletion: CheckReviewAppOnCompletionUseCase,
) : ViewModel() {

    /**
     * Starts from the default state and is changed only by init, the status flow, expand and
     * collapse.
     */
    private val mViewState = MutableStateFlow(AudioPlayerViewState.default())

    val viewState: StateFlow<AudioPlayerViewState> = mViewState.asStateFlow()

    val audioPlayerState: StateFlow<AudioPlayerState?> get() = audioPlayer.audioPlayerState

    init {
        val isSpeedVisible = audioPlayerPlayingSpeedFeatureToggle.isEnabled()
        mViewState.update { it.copy(isPlayingSpeedVisible = isSpeedVisible) }
        // With the toggle off, any speed other than 1 is reset, including when there is no player
        // state yet, since null differs from 1f.
        if (!isSpeedVisible && audioPlayer.audioPlayerState.value?.speed != STANDARD_SPEED) {
            audioPlayer.setSpeed(STANDARD_SPEED)
        }
        // The status of the audio being played; its completion may lead to the app's rating request.
        audioPlayer.audioPlayerLaunchState
            .flatMapLatest { launched ->
                if (launched !is LaunchAudioPlayerData.Launched) return@flatMapLatest emptyFlow()
                // flatMapLatest drops the previous audio's status flow on each new launch state. A
                // state that is not Launched emits nothing, so the last status stays shown.
                contentRepository.getContentItemFlow(launched.contentId, launched.courseId)
                    .map { it?.progress?.status ?: ContentStatus.UNKNOWN }
                    .distinctUntilChanged()
                    .onEach { checkReviewAppOnCompletion(launched.contentId, launched.courseId) }
            }
            .onEach { status -> mViewState.update { it.copy(contentStatus = status) } }
            .launchIn(viewModelScope)
    }

    fun onAudioPlayerControllerCreated() {
        viewModelScope.launch { audioPlayer.launchGetPlayerStateJob() }
    }

    fun onActionButtonClicked() {
        // With a null playback state nothing happens; PLAYING pauses and STOPPED plays.
        when (audioPlayer.audioPlayerState.value?.playbackState) {
            AudioPlayerState.PlaybackState.PLAYING -> audioPlayer.pause()
            AudioPlayerState.PlaybackState.STOPPED -> audioPlayer.play()
            null -> Unit
        }
    }

    fun stop() = audioPlayer.stop()

    fun seekTo(ms: Long) = audioPlayer.seekTo(ms)

    /**
     * Ten seconds on, but not past the end.
     */
    fun seekForward() {
        val state = audioPlayer.audioPlayerState.value ?: return
        // Near the end the seek stops at the duration: position 175000 with duration 180000 seeks
        // to 180000.
        audioPlayer.seekTo(minOf(state.currentPosition + PLAYBACK_DIFFERENCE, state.duration))
    }

    /**
     * Ten seconds back, but not before the start.
     */
    fun seekBack() {
        val state = audioPlayer.audioPlayerState.value ?: return
        // Near the start the seek stops at zero: position 4000 seeks to 0.
        audioPlayer.seekTo(maxOf(state.currentPosition - PLAYBACK_DIFFERENCE, 0L))
    }

    /**
     * Steps of a quarter from 0.5 to 2, then back to 0.5.
     */
    fun changeSpeed() {
        // A null state counts as 1. Quarter steps are exact in Float, so 1.75 gives 2.0 and the
        // next press gives 0.5; a speed set elsewhere, such as 1.9, goes to 2.15 and then to 0.5.
        val speed = audioPlayer.audioPlayerState.value?.speed ?: STANDARD_SPEED
        audioPlayer.setSpeed(if (speed >= MAX_SPEED) MIN_SPEED else speed + SPEED_STEP)
    }

    /**
     * These only flip the flag; the dialog calls collapse whenever it is dismissed.
     */
    fun expand() = mViewState.update { it.copy(isPlayerExpanded = true) }

    fun collapse() = mViewState.update { it.copy(isPlayerExpanded = false) }

    private companion object {
        const val PLAYBACK_DIFFERENCE = 10_000L
        const val STANDARD_SPEED = 1f
        const val MIN_SPEED = 0.5f
        const val MAX_SPEED = 2f
        const val SPEED_STEP = 0.25f
    }
}
