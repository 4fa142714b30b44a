/*
 * Binds to AudioPlayerService on construction and exposes it through the IAudioPlayer and
 * IAudioLauncher interfaces. Commands go to the bound IAudioPlayerService, launch events go out
 * through a BehaviorSubject, and playback snapshots go out through LiveData. The ServiceConnection
 * sets player and mediaController once binding completes, and the controller callback records
 * playback state and clears both when the session ends. launch only reaches the player after
 * binding has finished; before that, play() just shows an error toast.
 */
package com.torleno.islearn.play.infrastructure.connection

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.play.R
import com.torleno.islearn.play.service.AudioData
import com.torleno.islearn.play.service.AudioPlayerService
import com.torleno.islearn.play.service.AudioServiceBinder
import com.torleno.islearn.play_api.domain.AudioPlayerState
import com.torleno.islearn.play_api.domain.IAudioLauncher
import com.torleno.islearn.play_api.domain.IAudioPlayer
import com.torleno.islearn.play_api.domain.LaunchAudioPlayerData
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AudioPlayerServiceConnection(
    private val applicationContext: Context
) : IAudioPlayer, IAudioLauncher {
    /**
     * Null until onServiceConnected runs, and set back to null on disconnection or session
     * destruction, which also ends the polling loop.
     */
    private var player: IAudioPlayerService? = null
    private var mediaController: MediaControllerCompat? = null
    private var playbackState: PlaybackStateCompat? = null
    /**
     * Set only by launch, and play() sends this same data again on each call.
     */
    private var currentData: AudioData? = null

    /**
     * Starts as Stopped so new subscribers get a value at once; release() emits Stopped through
     * stop() and then Closed.
     */
    override val audioPlayerLaunchState: BehaviorSubject<LaunchAudioPlayerData> =
        BehaviorSubject.createDefault(LaunchAudioPlayerData.Stopped)

    private val playerState: MutableLiveData<AudioPlayerState> by lazy { MutableLiveData<AudioPlayerState>() }

    override val audioPlayerState: LiveData<AudioPlayerState>
        get() = playerState

    // Posts the current player state every DELAY ms while a player is connected.
    override suspend fun launchGetPlayerStateJob() {
        // The condition is checked again after every delay, so the loop exits within a second of
        // player being cleared, or at once if binding has not finished.
        while (player != null) {
            playerState.postValue(buildPlayerState())
            delay(DELAY)
        }
    }

    override suspend fun launch(data: MediaViewData, title: String?, learningTrackId: Long?) {
        // Runs on the main thread because play() may create a Toast, which needs a looper thread.
        withContext(Dispatchers.Main) {
            currentData = AudioData(
                learningTrackId,
                data,
                title ?: ""
            )
            // Launched is emitted whether or not play() reached a player.
            play()
            audioPlayerLaunchState.onNext(
                LaunchAudioPlayerData.Launched(
                    data.contentId,
                    data.courseId
                )
            )
        }
    }

    override suspend fun release() {
        withContext(Dispatchers.Main) {
            stop()
            audioPlayerLaunchState.onNext(LaunchAudioPlayerData.Closed)
        }
    }

    override fun play() {
        val data = currentData
        val currentPlayer = player
        if (data != null && currentPlayer != null) {
            currentPlayer.play(data)
        } else {
            showError()
        }
    }

    override fun pause() {
        player?.pause()
    }

    override fun stop() {
        player?.stop()
        audioPlayerLaunchState.onNext(LaunchAudioPlayerData.Stopped)
    }

    override fun seekTo(ms: Long) {
        player?.seekTo(ms)
    }

    override fun setSpeed(speed: Float) {
        player?.setSpeed(speed)
    }

    /**
     * Missing values fall back to defaults, so with no player the position, buffer and duration
     * are 0 and the speed is 1f; any state but STATE_PLAYING, including null, maps to STOPPED.
     */
    private fun buildPlayerState() = AudioPlayerState(
        title = currentData?.title ?: "",
        currentPosition = player?.currentPosition ?: 0,
        bufferedPosition = player?.bufferedPosition ?: 0,
        duration = player?.duration ?: 0,
        speed = player?.speed ?: 1f,
        playbackState = (
            if (playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                AudioPlayerState.PlaybackState.PLAYING
            } else {
                AudioPlayerState.PlaybackState.STOPPED
            }
            )
    )

    private fun showError() {
        Toast.makeText(applicationContext, R.string.unknown_error, Toast.LENGTH_SHORT).show()
    }

    private val mediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            playbackState = state
            // postValue lets this run off the main thread, and it pushes an update right away
            // instead of waiting for the next poll.
            playerState.postValue(buildPlayerState())
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // Clearing player stops launchGetPlayerStateJob at its next check.
            player = null
            mediaController?.unregisterCallback(this)
            mediaController = null
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type gives a null player and no controller.
            val player = (service as? AudioServiceBinder)?.player
            mediaController = player?.sessionToken?.let { sessionToken ->
                MediaControllerCompat(applicationContext, sessionToken)
            }
            mediaController?.registerCallback(mediaControllerCallback)
            // The player is assigned only after the callback is registered.
            this@AudioPlayerServiceConnection.player = player
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            player = null
            mediaController?.unregisterCallback(mediaControllerCallback)
            mediaController = null
        }
    }

    init {
        // Binding is asynchronous, and BIND_AUTO_CREATE creates the service if it is not already
        // running.
        applicationContext.bindService(
            Intent(applicationContext, AudioPlayerService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    companion object {
        /**
         * Polling interval in milliseconds.
         */
        private const val DELAY = 1000L
    }
}
