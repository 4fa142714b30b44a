/*
 * Keeps the app's link to AudioPlayerService. launch stores the audio in mCurrentData, binds the
 * service once with BIND_AUTO_CREATE and publishes Launched. When the binder arrives, the stored
 * audio starts playing. Each control forwards to mPlayer and then rebuilds mPlayerState from the
 * player's getters. The plain fields are shared without locks. launch and the polling loop switch
 * to the main context, and Android delivers ServiceConnection callbacks on the main thread.
 */
package com.torleno.islearn.feature_audio_player_impl.domain

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.Toast
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_audio_player.IAudioLauncher
import com.torleno.islearn.feature_audio_player.IAudioPlayer
import com.torleno.islearn.play_api.domain.AudioPlayerState
import com.torleno.islearn.play_api.domain.LaunchAudioPlayerData
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The app's side of the player service: binds it at the first launch and passes the controls on.
 * A launch that comes before the service is bound plays once it is.
 */
@FeatureScope
class AudioPlayerServiceConnection @Inject constructor(
    private val applicationContext: Context,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IAudioPlayer, IAudioLauncher {
    /**
     * mPlayer is null until the service connects and again after it disconnects. mIsBound records
     * whether the last bindService call succeeded.
     */
    private var mPlayer: IAudioPlayerService? = null
    private var mIsBound = false
    private var mCurrentData: AudioData? = null

    private val mPlayerState = MutableStateFlow<AudioPlayerState?>(null)
    private val mLaunchState = MutableStateFlow<LaunchAudioPlayerData>(LaunchAudioPlayerData.Stopped)

    override val audioPlayerState: StateFlow<AudioPlayerState?> = mPlayerState.asStateFlow()
    override val audioPlayerLaunchState: StateFlow<LaunchAudioPlayerData> = mLaunchState.asStateFlow()

    /**
     * A binder that is not an AudioServiceBinder leaves mPlayer null. Audio stored by a launch
     * before the connection starts playing here.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mPlayer = (service as? AudioServiceBinder)?.player
            if (mCurrentData != null) play()
        }

        // Clearing mIsBound makes the next launch bind again.
        override fun onServiceDisconnected(name: ComponentName?) {
            mPlayer = null
            mIsBound = false
        }
    }

    override suspend fun launch(data: MediaViewData, title: String?, learningTrackId: Long?) {
        withContext(coroutineContextProvider.main) {
            // A null title becomes an empty string.
            mCurrentData = AudioData(learningTrackId, data, title.orEmpty())
            if (!mIsBound) {
                // bindService returns false if the service cannot be bound. mIsBound then stays
                // false, so the next launch tries again.
                mIsBound = applicationContext.bindService(
                    Intent(applicationContext, AudioPlayerService::class.java),
                    mServiceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
            // Plays at once when already connected. Otherwise onServiceConnected starts it later.
            mPlayer?.let { play() }
            // Launched is published even before the service has connected.
            mLaunchState.value = LaunchAudioPlayerData.Launched(data.contentId, data.courseId)
        }
    }

    /**
     * With data but no player yet, nothing happens, because the connection callback will play.
     * With no data, for example after stop, the user sees an unknown-error toast.
     */
    override fun play() {
        val data = mCurrentData
        val player = mPlayer
        if (data != null && player != null) {
            player.play(data)
            refreshState()
        } else if (data == null) {
            Toast.makeText(applicationContext, com.torleno.islearn.coreres.R.string.unknown_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun pause() {
        mPlayer?.pause()
        refreshState()
    }

    /**
     * Publishes Closed, not Stopped, and clears the audio and the state. The service binding is
     * kept.
     */
    override fun stop() {
        mPlayer?.stop(true)
        mCurrentData = null
        mPlayerState.value = null
        mLaunchState.value = LaunchAudioPlayerData.Closed
    }

    override fun seekTo(ms: Long) {
        mPlayer?.seekTo(ms)
        refreshState()
    }

    override fun setSpeed(speed: Float) {
        mPlayer?.setSpeed(speed)
        refreshState()
    }

    /**
     * Refreshes the state about once every STATE_PERIOD_MS until the caller's coroutine is
     * cancelled. Cancellation also ends the suspended delay at once.
     */
    override suspend fun launchGetPlayerStateJob() {
        while (currentCoroutineContext().isActive) {
            withContext(coroutineContextProvider.main) { refreshState() }
            delay(STATE_PERIOD_MS)
        }
    }

    /**
     * Does nothing without a player or data, so the last published state stays. PlaybackState is
     * PLAYING or STOPPED, taken from isPlaying only.
     */
    private fun refreshState() {
        val player = mPlayer ?: return
        val data = mCurrentData ?: return
        mPlayerState.value = AudioPlayerState(
            title = data.title,
            playbackState = if (player.isPlaying) AudioPlayerState.PlaybackState.PLAYING else AudioPlayerState.PlaybackState.STOPPED,
            currentPosition = player.currentPosition,
            speed = player.speed,
            duration = player.duration,
            bufferedPosition = player.bufferedPosition,
        )
    }

    private companion object {
        /**
         * 1000 ms gives one refresh per second.
         */
        const val STATE_PERIOD_MS = 1000L
    }
}
