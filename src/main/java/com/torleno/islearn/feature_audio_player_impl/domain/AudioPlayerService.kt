/*
 * Runs audio playback as a Media3 session service, with one ExoPlayer behind one MediaSession that
 * onCreate builds together with a disk cache. Clients call play, pause, seekTo, setSpeed, stop and
 * startMedia, and each call updates the player and the use case built for the current AudioData.
 * startMedia loads a URI, reading file URIs directly and every other URI through the cache.
 * PlayerEventListener keeps the SaveProgressProducer running while the player buffers or is ready,
 * stops it on end or error, and saves position and speed on each play or pause change. onCreate
 * must run before any call that touches the session or the cache, and onDestroy releases the
 * session, the player and the cache.
 */
package com.torleno.islearn.feature_audio_player_impl.domain

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.IBinder

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionToken

import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerComponent
import com.torleno.islearn.feature_audio_player_impl.di.IAudioViewUseCaseFactory
import com.torleno.islearn.play.R

import ispring.islearn.core_play.exoplayer.DataSourceFactory

import javax.inject.Inject

import kotlinx.coroutines.withContext

/**
 * The same instance is the session service, the player API and the presenter handed to each use
 * case, so the binder and the use cases both call back into it.
 */
class AudioPlayerService : MediaSessionService(), IAudioPlayerService, IAudioServicePresenter {

    /**
     * Filled by the inject call in onCreate and used by play to build a use case for each new
     * AudioData.
     */
    @Inject
    lateinit var audioViewUseCaseFactory: IAudioViewUseCaseFactory

    /**
     * Compared with equals in play to choose between loading a new audio and resuming; stop clears
     * it, so the next play always counts as new.
     */
    private var mCurrentAudio: AudioData? = null
    private var mAudioUseCase: IAudioViewUseCase? = null
    private val mCoroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider.default()
    private val mPlayerListener = PlayerEventListener()
    /**
     * Started from several places (play, startPlaying, buffering and ready events) and stopped by
     * pause, stop, end, error and onDestroy.
     */
    private val mSaveProgressProducer = SaveProgressProducer(mCoroutineContextProvider)
    private lateinit var mMediaSession: MediaSession
    private lateinit var mDataSourceFactory: CacheDataSource.Factory
    private lateinit var mCache: Cache
    /**
     * Where the item being prepared starts, kept until its duration is known in onTimelineChanged.
     */
    private var mStartPos: Long? = null

    /**
     * Lazy, so the player is built the first time onCreate passes it to the session builder; the
     * listener is attached once here and removed in onDestroy.
     */
    private val mExoPlayer: ExoPlayer by lazy {
        ExoPlayerFactory.getExoPlayer(this).apply {
            addListener(mPlayerListener)
        }
    }

    override val sessionToken: SessionToken
        get() = mMediaSession.token
    /**
     * ExoPlayer reports C.TIME_UNSET, a negative constant, while a value is unknown, so these
     * getters clamp to 0 for callers.
     */
    override val currentPosition: Long
        get() = mExoPlayer.currentPosition.coerceAtLeast(0L)
    override val bufferedPosition: Long
        get() = mExoPlayer.bufferedPosition.coerceAtLeast(0L)
    override val duration: Long
        get() = mExoPlayer.duration.coerceAtLeast(0L)
    override val speed: Float
        get() = mExoPlayer.playbackParameters.speed
    override val isPlaying: Boolean
        get() = mExoPlayer.isPlaying

    override fun onCreate() {
        super.onCreate()
        // Injection must come before anything that reads audioViewUseCaseFactory.
        IAudioPlayerComponent.get().inject(this)
        setNotificationProvider()
        mMediaSession = MediaSession.Builder(this, mExoPlayer).build().apply {
            addSession(this)
        }
        // startMedia reads mDataSourceFactory, so it depends on these two lines having run.
        mCache = DataSourceFactory.createCache(applicationContext, CACHE_DIRECTORY)
        mDataSourceFactory = DataSourceFactory.createCacheDataSourceFactory(applicationContext, mCache)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The producer stops first so that it no longer polls a player that is about to be
        // released.
        mSaveProgressProducer.stop()
        mMediaSession.release()
        mExoPlayer.removeListener(mPlayerListener)
        mExoPlayer.release()
        stopForeground(STOP_FOREGROUND_REMOVE)
        mCache.release()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Keeps the last position and speed when the app's task is swiped away.
        saveViewState()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession {
        return mMediaSession
    }

    /**
     * Media controllers bind with SERVICE_INTERFACE and get the session binder; any other bind
     * gets an AudioServiceBinder for direct calls.
     */
    override fun onBind(intent: Intent?): IBinder {
        val sessionBinder = super.onBind(intent)
        if (intent?.action == MediaSessionService.SERVICE_INTERFACE && sessionBinder != null) {
            return sessionBinder
        }
        return AudioServiceBinder(this)
    }

    /**
     * Equal data only resumes. New data rebuilds the launch intent, stops any old audio, then
     * creates and initialises a use case; this branch does not itself load media into the player.
     */
    override fun play(data: AudioData) {
        if (mCurrentAudio != data) {
            prepareLaunchIntent(data)
            if (mCurrentAudio != null) {
                // Passing false keeps the notification in place while one audio is swapped for
                // another.
                stop(false)
            }
            mCurrentAudio = data
            mAudioUseCase = audioViewUseCaseFactory.provide(data.mediaViewData, this)
            mAudioUseCase?.initView()
            startSaveProgress()
        } else {
            startPlaying()
        }
    }

    override fun pause() {
        // Only playWhenReady is cleared, so the media stays loaded and a later play with the same
        // data resumes through startPlaying.
        mExoPlayer.playWhenReady = false
        mSaveProgressProducer.stop()
    }

    override fun stop(hideNotification: Boolean) {
        mExoPlayer.stop()
        mCurrentAudio = null
        mAudioUseCase?.onStop()
        mSaveProgressProducer.stop()
        if (hideNotification) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
    }

    override fun seekTo(ms: Long) {
        // The player seek is skipped when it is already there, but the use case is told and
        // progress is saved either way.
        if (mExoPlayer.currentPosition != ms) {
            mExoPlayer.seekTo(ms)
        }
        mAudioUseCase?.onSeekTo(ms.toInt())
        saveViewState()
    }

    override fun setSpeed(speed: Float) {
        mExoPlayer.playbackParameters = PlaybackParameters(speed)
        saveViewState()
    }

    override suspend fun startMedia(data: ShowMediaCommandData) {
        // Switches to the main thread, where onCreate built the player, so that the player is
        // driven from that thread.
        withContext(mCoroutineContextProvider.main) {
            val uri = Uri.parse(data.uriString)
            // The scheme is compared without regard to case; a "file" URI is read directly, while
            // "https" or "content" URIs use the cache factory.
            val isFileUri = uri.scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)
            // Local files are read directly, everything else goes through the cache
            val dataSourceFactory: DataSource.Factory = when (isFileUri) {
                true -> DataSourceFactory.createDefaultDataSourceFactory(applicationContext)
                false -> mDataSourceFactory
            }
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(data.title)
                        .build()
                )
                .build()
            val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            mExoPlayer.setMediaSource(source)
            mExoPlayer.prepare()
            // The duration is still unknown here, so this always seeks; a start at the end goes
            // back to the beginning in onTimelineChanged, once the duration is known.
            mStartPos = data.startPos
            if (data.startPos != mExoPlayer.duration) {
                mExoPlayer.seekTo(data.startPos)
            }
            startPlaying()
        }
    }

    override fun showError() {
        applicationContext.toast(R.string.cant_play_audio)
    }

    private fun setNotificationProvider() {
        DefaultMediaNotificationProvider.Builder(this)
            .setChannelId(CHANNEL_ID)
            .build()
            .apply {
                setSmallIcon(R.drawable.ic_audio_notification)
            }.also {
                setMediaNotificationProvider(it)
            }
    }

    /**
     * Passes lambdas rather than values, so the producer reads the live position and speed each
     * time it saves.
     */
    private fun startSaveProgress() {
        mSaveProgressProducer.start(
            mAudioServicePresenter = mAudioUseCase,
            currentPosition = { mExoPlayer.currentPosition.toInt() },
            playbackSpeed = { mExoPlayer.playbackParameters.speed },
        )
    }

    // Tapping the notification opens the app on the content being played
    private fun prepareLaunchIntent(data: AudioData) {
        // getLaunchIntentForPackage can return null, in which case no extras are added; a null
        // track or course id is sent as -1L.
        val intentLaunchMainActivity =
            packageManager?.getLaunchIntentForPackage(packageName)
        intentLaunchMainActivity?.putExtra("learningTrackId", data.learningTrackId ?: -1L)
        intentLaunchMainActivity?.putExtra("isFromAudioNotificationLaunch", true)
        intentLaunchMainActivity?.putExtra("courseId", data.mediaViewData.courseId ?: -1L)
        intentLaunchMainActivity?.putExtra("contentId", data.mediaViewData.contentId)
        // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of the earlier intent, so
        // the notification opens the audio started last.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, intentLaunchMainActivity,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        mMediaSession.setSessionActivity(pendingIntent)
    }

    private fun startPlaying() {
        mExoPlayer.playWhenReady = true
        // The use case learns the position at which playback resumed.
        mAudioUseCase?.onPlay(mExoPlayer.currentPosition.toInt())
        startSaveProgress()
    }

    private fun saveViewState() {
        mAudioUseCase?.saveProgress(
            position = mExoPlayer.currentPosition.toInt(),
            speed = mExoPlayer.playbackParameters.speed
        )
    }

    private inner class PlayerEventListener : Player.Listener {

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // This equality can only hold once the timeline has the real duration. For example,
            // startPos 180000 on a 180000 ms track seeks to 0; clearing mStartPos stops this from
            // repeating on later timeline changes.
            if (mStartPos == mExoPlayer.duration) {
                mStartPos = null
                seekTo(0)
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // Once it is ready but not set to play, the audio is paused, so the notification
                // is detached from the foreground state and stays visible but can be dismissed.
                Player.STATE_BUFFERING, Player.STATE_READY -> {
                    startSaveProgress()
                    if (playbackState == Player.STATE_READY && !playWhenReady) {
                        stopForeground(STOP_FOREGROUND_DETACH)
                    }
                }

                // On natural end, the use case is told, saving stops and the notification is
                // removed.
                Player.STATE_ENDED -> {
                    mAudioUseCase?.onStop()
                    mSaveProgressProducer.stop()
                    stopForeground(STOP_FOREGROUND_REMOVE)
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Stops without hiding the notification. Only an HTTP failure to open a connection
            // shows the no-internet message; any other cause, HTTP or not, shows the generic
            // error.
            stop(false)
            val errorCode = (error.cause as? HttpDataSource.HttpDataSourceException)?.type
            when (errorCode) {
                HttpDataSource.HttpDataSourceException.TYPE_OPEN -> {
                    applicationContext.toast(com.torleno.islearn.coreres.R.string.no_internet_connection)
                }

                else -> applicationContext.toast(com.torleno.islearn.coreres.R.string.unknown_error)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Every play or pause change saves position and speed.
            saveViewState()
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
            // Seeking to the current position skips the player seek but still notifies the use
            // case and saves state.
            seekTo(mExoPlayer.currentPosition)
            super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
        }

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
            seekTo(mExoPlayer.currentPosition)
            super.onSeekBackIncrementChanged(seekBackIncrementMs)
        }
    }


    companion object {
        /**
         * Notification channel used by the provider built in setNotificationProvider.
         */
        private const val CHANNEL_ID = "com.torleno.islearn.play.playing"
        /**
         * Passed to createCache in onCreate as the cache location.
         */
        private const val CACHE_DIRECTORY = "/exoplayer"
    }
}
