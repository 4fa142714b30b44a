/*
 * Turns video player intents into MVIKotlin results, which update VideoPlayerState through the
 * store's reducer, and labels, which carry one-off commands such as seeking, preparing the video
 * or showing an error to the view. Simple UI intents map straight to one result. Seeks, pause, end
 * and close first save progress from the state read before the action. Seeks and end then publish
 * a SeekTo label and dispatch a matching start position so that state and player agree.
 * PrepareData looks up the content URI and resume position on the default context, and registers a
 * URL-expired callback that reruns the same preparation.
 */
package com.torleno.islearn.feature_video_player_impl.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_video_player_impl.domain.ClosePlayerUseCase
import com.torleno.islearn.feature_video_player_impl.domain.GetUriDataUseCase
import com.torleno.islearn.feature_video_player_impl.domain.GetVideoPositionUseCase
import com.torleno.islearn.feature_video_player_impl.domain.SaveProgressUseCase
import com.torleno.islearn.feature_video_player_impl.presentation.state.ErrorType
import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeed
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState.PlayingState
import ispring.islearn.core_play.domain.IContentUrlProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerExecutor @Inject constructor(
    private val getUriData: GetUriDataUseCase,
    private val getVideoPosition: GetVideoPositionUseCase,
    private val contentUrlProvider: IContentUrlProvider,
    private val saveProgress: SaveProgressUseCase,
    private val closePlayer: ClosePlayerUseCase,
    private val featureCoroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger
) : SuspendExecutor<VideoPlayerIntent, Nothing, VideoPlayerState, VideoPlayerResult, VideoPlayerLabel>() {

    override suspend fun executeIntent(
        intent: VideoPlayerIntent,
        getState: () -> VideoPlayerState
    ) {
        super.executeIntent(intent, getState)

        // Reading a property on the when result makes it an expression, so the compiler requires a
        // branch for every intent type and a new one without a branch will not compile.
        when (intent) {
            is VideoPlayerIntent.ChangeProgress -> dispatch(
                VideoPlayerResult.ChangeProgress(
                    intent.progress,
                    intent.buffered,
                    intent.duration
                )
            )
            is VideoPlayerIntent.SeekTo -> seekTo(getState(), intent.progressPercent)
            VideoPlayerIntent.SeekFixedForward -> seekFixedForward(getState())
            VideoPlayerIntent.SeekFixedBack -> seekFixedBack(getState())
            // Gets the function rather than a snapshot because the branch reads the state twice:
            // once to choose the case and once when saving progress.
            VideoPlayerIntent.ChangePlayingState -> changePlayingState(getState)
            is VideoPlayerIntent.SelectSpeed -> selectSpeed(intent.playbackSpeed)
            // Passes the function rather than a snapshot so that a later URL-expired callback
            // reads the state current at that moment.
            VideoPlayerIntent.PrepareData -> prepareData(getState)
            VideoPlayerIntent.ClosePlayer -> closePlayer(getState())
            VideoPlayerIntent.PausePlayer -> pausePlayer(getState())
            is VideoPlayerIntent.ShowError -> showError(intent.errorType)
            is VideoPlayerIntent.ChangeLoadingState -> dispatch(
                VideoPlayerResult.ChangeLoadingState(
                    intent.isLoading
                )
            )
            is VideoPlayerIntent.SetOrientationVisibility -> dispatch(
                VideoPlayerResult.SetOrientationVisibility(
                    intent.isOrientationVisible
                )
            )
            VideoPlayerIntent.EndPlaying -> endPlaying(getState())
            VideoPlayerIntent.ChangeControllerVisibility -> dispatch(VideoPlayerResult.ChangeControllerVisibility)
            VideoPlayerIntent.OpenPlaybackSpeedSettings -> dispatch(VideoPlayerResult.OpenPlaybackSpeedSettings)
            VideoPlayerIntent.ClosePlaybackSpeedSettings -> dispatch(VideoPlayerResult.ClosePlaybackSpeedSettings)
            VideoPlayerIntent.ChangeOrientation -> dispatch(VideoPlayerResult.ChangeOrientation)
        }.exhaustive
    }

    /**
     * Choosing a speed also closes the speed settings; the speed result is dispatched before the
     * close.
     */
    private fun selectSpeed(playbackSpeed: PlaybackSpeed) {
        dispatch(VideoPlayerResult.SelectSpeed(playbackSpeed))
        dispatch(VideoPlayerResult.ClosePlaybackSpeedSettings)
    }

    /**
     * The label tells the view to show the error, then the result moves the state into its
     * after-error form.
     */
    private fun showError(errorType: ErrorType) {
        publish(VideoPlayerLabel.ShowError(errorType))
        dispatch(VideoPlayerResult.SetAfterErrorState)
    }

    /**
     * ChangePlayingState is dispatched in all three cases; CAN_PAUSE saves progress first, and
     * CAN_REPEAT rewinds the player and the stored start position to 0 first.
     */
    private fun changePlayingState(getState: () -> VideoPlayerState) {
        when (getState().playingState) {
            PlayingState.CAN_PAUSE -> saveProgress(getState())
            PlayingState.CAN_REPEAT -> {
                publish(VideoPlayerLabel.SeekTo(progress = 0L))
                dispatch(VideoPlayerResult.SetStartPosition(positionToStart = 0L))
            }
            PlayingState.CAN_PLAY -> Unit
        }.exhaustive

        dispatch(VideoPlayerResult.ChangePlayingState)
    }

    /**
     * Stores the start and current positions for this content and course, then dispatches
     * UpdateStartPosition so the state moves on from the saved start.
     */
    private fun saveProgress(oldState: VideoPlayerState) {
        saveProgress.invoke(
            oldState.mediaViewData.contentId,
            oldState.mediaViewData.courseId,
            startPosition = oldState.progress.startPosition,
            currentPosition = oldState.progress.currentPosition
        )
        dispatch(VideoPlayerResult.UpdateStartPosition)
    }

    /**
     * Both lookups run one after the other on the default context; if either throws, no start
     * position or PrepareVideo label is emitted and the error path runs instead.
     */
    private suspend fun prepareData(getState: () -> VideoPlayerState) {
        val data = getState().mediaViewData
        setUrlExpiredCallback(getState)

        try {
            val contentUri = withContext(coroutineContextProvider.default) {
                getUriData(data)
            }
            val positionToStart = withContext(coroutineContextProvider.default) {
                getVideoPosition(data.contentId, data.courseId)
            }
            dispatch(
                VideoPlayerResult.SetStartPosition(positionToStart = positionToStart.toLong())
            )

            publish(
                VideoPlayerLabel.PrepareVideo(
                    uri = contentUri,
                    startPosition = positionToStart.toLong()
                )
            )
        } catch (ex: Exception) {
            analyticsLogger.log(ex)
            showError(ErrorType.UNKNOWN_ERROR)
        }
    }

    /**
     * Each expiry launches a fresh prepareData in featureCoroutineScope, which registers this
     * callback again and republishes PrepareVideo with a newly looked-up URI and position.
     */
    private suspend fun setUrlExpiredCallback(getState: () -> VideoPlayerState) {
        contentUrlProvider.setUrlExpiredCallback {
            featureCoroutineScope.launch { prepareData(getState) }
        }
    }

    /**
     * Progress is saved before the URL provider is dismissed and the close use case runs.
     */
    private fun closePlayer(videoPlayerState: VideoPlayerState) {
        saveProgress(videoPlayerState)
        val mediaViewData = videoPlayerState.mediaViewData

        contentUrlProvider.dismiss()
        closePlayer.invoke(mediaViewData.contentId, mediaViewData.courseId)
    }

    /**
     * Progress is always saved, but the playing state only toggles from CAN_PAUSE, so a pause in
     * any other state leaves playingState unchanged.
     */
    private fun pausePlayer(videoPlayerState: VideoPlayerState) {
        saveProgress(videoPlayerState)
        if (videoPlayerState.playingState == PlayingState.CAN_PAUSE) {
            dispatch(VideoPlayerResult.ChangePlayingState)
        }
    }

    /**
     * Saves with the pre-end state, marks playback ended, then rewinds the player and the stored
     * start position to 0.
     */
    private fun endPlaying(oldState: VideoPlayerState) {
        saveProgress(oldState)
        dispatch(VideoPlayerResult.EndPlaying)
        publish(VideoPlayerLabel.SeekTo(progress = 0L))
        dispatch(VideoPlayerResult.SetStartPosition(positionToStart = 0L))
    }

    /**
     * Clamps at the duration, e.g. current 55000 and duration 60000 give 65000, which becomes
     * 60000.
     */
    private fun seekFixedForward(oldState: VideoPlayerState) {
        saveProgress(oldState)
        val progress = oldState.progress
        var playedPosition = progress.currentPosition + FIXED_SEEK_VALUE

        if (playedPosition >= progress.duration) {
            playedPosition = progress.duration
        }

        publish(VideoPlayerLabel.SeekTo(progress = playedPosition))
        dispatch(VideoPlayerResult.SetStartPosition(positionToStart = playedPosition))
    }

    /**
     * Clamps at zero, e.g. current 4000 gives -6000, which becomes 0.
     */
    private fun seekFixedBack(oldState: VideoPlayerState) {
        saveProgress(oldState)
        val progress = oldState.progress
        var playedPosition = progress.currentPosition - FIXED_SEEK_VALUE

        if (playedPosition <= 0) {
            playedPosition = 0
        }

        publish(VideoPlayerLabel.SeekTo(progress = playedPosition))
        dispatch(VideoPlayerResult.SetStartPosition(positionToStart = playedPosition))
    }

    private fun seekTo(oldState: VideoPlayerState, progressPercent: Int) {
        saveProgress(oldState)
        val progress = oldState.progress
        // Multiplies before dividing so integer division keeps precision, e.g. 25 percent of 60000
        // gives 25 * 60000 / 100 = 15000.
        val playedPosition = progressPercent * progress.duration / MAX_PERCENT

        publish(VideoPlayerLabel.SeekTo(progress = playedPosition))
        // From CAN_REPEAT the seek also restarts playback; in any other state only the start
        // position changes.
        when (oldState.playingState) {
            PlayingState.CAN_REPEAT -> {
                dispatch(
                    VideoPlayerResult.SetStartPositionAndPlay(positionToStart = playedPosition)
                )
            }
            else -> dispatch(VideoPlayerResult.SetStartPosition(positionToStart = playedPosition))
        }
    }

    companion object {
        /**
         * Step used by the fixed forward and back seeks, in the same units as the progress
         * positions.
         */
        private const val FIXED_SEEK_VALUE = 10000
        /**
         * Divisor that turns a percentage from SeekTo into a fraction of the duration.
         */
        private const val MAX_PERCENT = 100
    }
}
