/*
 * Plays one audio item at a time with ExoPlayer, publishes it through a media session, and reports
 * playback to an IAudioViewUseCase while a player notification keeps the service in the
 * foreground. A client binds, gets an AudioServiceBinder, and calls play. For a new item, play
 * stops the old one, builds a fresh use case and progress saver, and calls initView. The player is
 * prepared and started only when startMedia is called through IAudioServicePresenter.
 * mCurrentAudio, mAudioUseCase and mSaveProgressProducer are replaced together per item. The two
 * inner listeners turn player and notification events into notification, foreground and
 * stop-service changes. onCreate must run before any other call, because it sets the lateinit
 * fields.
 */
package com.torleno.islearn.play.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.torleno.islearn.play.R
import com.torleno.islearn.play.domain.media.ShowMediaCommand
import com.torleno.islearn.play.domain.model.interfaces.usecases.IAudioViewUseCase
import com.torleno.islearn.play.domain.usecases.UseCaseFactory
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IAudioServicePresenter
import com.torleno.islearn.play.infrastructure.connection.IAudioPlayerService
import org.jetbrains.anko.runOnUiThread

class AudioPlayerService : Service(), IAudioPlayerService, IAudioServicePresenter {

    companion object {
        const val TAG_CONTENT_ID = "contentId"
        const val TAG_LEARNING_TRACK_ID = "learningTrackId"
        const val TAG_IS_FROM_AUDIO_NOTIFICATION_LAUNCH = "isFromAudioNotificationLaunch"
        const val TAG_COURSE_ID = "courseId"
        private const val TAG_PLAYER_SERVICE = "PlayerService"
    }

    /**
     * Attached once when the player is first built, and removed in onDestroy before the player is
     * released.
     */
    private val mPlayerListener = PlayerEventListener()
    /**
     * Null until the first play, so every call through it is null-safe; replaced on each new item.
     */
    private var mAudioUseCase: IAudioViewUseCase? = null
    /**
     * Replaced together with mAudioUseCase in play. Its job starts in startPlaying and stops on
     * pause, stop, playback end and destroy.
     */
    private var mSaveProgressProducer = SaveProgressProducer(mAudioUseCase)
    private var mNotificationManager: AudioPlayerNotificationManager? = null
    /**
     * Built on first access, which is the setPlayer call in onCreate, so the listener is added
     * exactly once.
     */
    private val mExoPlayer: ExoPlayer by lazy {
        ExoPlayerFactory.getExoPlayer(this).apply {
            addListener(mPlayerListener)
        }
    }
    /**
     * The item last passed to play; comparing with it (by equals) chooses between resuming and
     * preparing a new item. stop clears it.
     */
    private var mCurrentAudio: AudioData? = null
    /**
     * These three are set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMediaSession: MediaSessionCompat
    private lateinit var mDataSourceFactory: CacheDataSourceFactory
    private lateinit var mCache: Cache
    /**
     * Where the item being prepared starts, kept until its duration is known in onTimelineChanged.
     */
    private var mStartPos: Long? = null

    override fun getSessionToken(): MediaSessionCompat.Token = mMediaSession.sessionToken

    /**
     * Read straight from the player in milliseconds; duration is C.TIME_UNSET until the source
     * reports it.
     */
    override fun getCurrentPosition(): Long = mExoPlayer.currentPosition
    override fun getBufferedPosition(): Long = mExoPlayer.bufferedPosition
    override fun getDuration(): Long = mExoPlayer.duration
    override fun getSpeed(): Float = mExoPlayer.playbackParameters.speed

    override fun onCreate() {
        super.onCreate()
        val context: Context = this
        // The session must exist first, because the connector and the MediaControllerCompat for
        // the notification are both built on it.
        mMediaSession = MediaSessionCompat(context, TAG_PLAYER_SERVICE)
        val mediaSessionConnector = MediaSessionConnector(mMediaSession)
        mediaSessionConnector.setPlayer(mExoPlayer)
        // The cache is created before the data source factory that reads and writes through it.
        mCache = DataSourceFactory.createCache(getApplicationContext())
        mDataSourceFactory =
            DataSourceFactory.createCacheDataSourceFactory(getApplicationContext(), mCache)
        mNotificationManager = AudioPlayerNotificationManager(
            context,
            mExoPlayer,
            MediaControllerCompat(context, mMediaSession),
            AudioPlayerNotificationListener()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        mMediaSession.isActive = false
        // Stopped before the player is released, so the periodic job no longer reads the position
        // of a released player.
        mSaveProgressProducer.stopSaveProgressJob()
        mMediaSession.release()
        mExoPlayer.removeListener(mPlayerListener)
        mExoPlayer.release()
        mNotificationManager?.hideNotification()
        // Released last, after the player that reads through it; only one SimpleCache may be open
        // per directory, so the next onCreate can open it again.
        mCache.release()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Stops playback when the app's task is removed from recents.
        mExoPlayer.stop()
    }

    /**
     * Each bind wraps this same service, so in-process clients call IAudioPlayerService on it
     * directly.
     */
    override fun onBind(intent: Intent): AudioServiceBinder = AudioServiceBinder(this)

    override fun play(data: AudioData) {
        if (data != mCurrentAudio) {
            // The launch intent is set first, so the session activity already carries the new
            // item's ids.
            prepareLaunchIntent(data)
            if (mCurrentAudio != null) {
                // stop saves progress and calls onStop on the old use case before the fields below
                // are replaced.
                stop()
            }
            mCurrentAudio = data
            // The cast throws ClassCastException if the factory returns any other use case type.
            mAudioUseCase = UseCaseFactory.getAudioUseCase(
                data.mediaViewData,
                this
            ) as IAudioViewUseCase
            mSaveProgressProducer = SaveProgressProducer(mAudioUseCase)
            mNotificationManager?.setAudioData(data)
            // Nothing is prepared on the player here; a new item starts playing only once
            // startMedia is called.
            mAudioUseCase?.initView()
        } else {
            // Same item again: resumes from the current position without preparing again.
            startPlaying()
        }
        mMediaSession.isActive = true
    }

    override fun pause() {
        // Pauses but keeps the prepared source, so a later play with the same data resumes in
        // place.
        mExoPlayer.playWhenReady = false
        mAudioUseCase?.saveProgress(mExoPlayer.currentPosition.toInt())
        mSaveProgressProducer.stopSaveProgressJob()
    }

    override fun stop() {
        mExoPlayer.stop()
        // Cleared so the next play, even with equal data, builds a new use case and prepares
        // again.
        mCurrentAudio = null
        mAudioUseCase?.saveProgress(mExoPlayer.currentPosition.toInt())
        mAudioUseCase?.onStop()
        mSaveProgressProducer.stopSaveProgressJob()
        mMediaSession.isActive = false
    }

    override fun seekTo(ms: Long) {
        mExoPlayer.seekTo(ms)
        // The use case is told of the seek, then progress is saved from the player's position.
        mAudioUseCase?.let {
            it.onSeekTo(ms.toInt())
            it.saveProgress(mExoPlayer.currentPosition.toInt())
        }
    }

    override fun setSpeed(speed: Float) {
        // Speed is a multiplier: 1.0 is normal and 1.5 plays 50% faster; getSpeed reads it back.
        mExoPlayer.playbackParameters = PlaybackParameters(speed)
    }

    override fun startMedia(data: ShowMediaCommand) {
        // Posted to the main thread, the thread the player was created on in onCreate, because the
        // player must be used from that thread.
        runOnUiThread {
            val audioUri = Uri.parse(data.uriString)
            // A URI with no scheme gives a null scheme, which compares false here, so it goes
            // through the cached HTTP factory like any non-file URI.
            val isFileSource = audioUri.scheme.equals("file", ignoreCase = true)
            val dataSourceFactory = if (isFileSource)
                DataSourceFactory.createDefaultDataSourceFactory(
                    applicationContext)
            else mDataSourceFactory
            val audioSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(audioUri)
            mExoPlayer.prepare(audioSource)
            // The duration is still unknown here, so this always seeks; a start at the end goes
            // back to the default position in onTimelineChanged, once the duration is known.
            mStartPos = data.startPos.toLong()
            if (data.startPos != mExoPlayer.duration) {
                mExoPlayer.seekTo(data.startPos)
            }
            startPlaying()
        }
    }

    override fun showError() {
        // Called through IAudioServicePresenter when the use case cannot play the item.
        Toast.makeText(applicationContext, R.string.cant_play_audio, Toast.LENGTH_SHORT).show()
    }

    private fun prepareLaunchIntent(audioData: AudioData) {
        // If the package has no launch intent, the session activity is set to null.
        mMediaSession.setSessionActivity(
            packageManager?.getLaunchIntentForPackage(packageName)?.let {
                // Missing ids are sent as -1 so the receiving activity always finds a Long extra.
                it.putExtra(TAG_LEARNING_TRACK_ID, audioData.learningTrackId ?: -1L)
                it.putExtra(TAG_IS_FROM_AUDIO_NOTIFICATION_LAUNCH, true)
                it.putExtra(TAG_COURSE_ID, audioData.mediaViewData.courseId ?: -1L)
                it.putExtra(TAG_CONTENT_ID, audioData.mediaViewData.contentId)
                // With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused and its
                // extras are replaced for each new item.
                PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            })
    }

    private fun startPlaying() {
        // Used both for resuming and for a freshly prepared item; the saver's lambda reads the
        // live position each time it runs.
        mExoPlayer.playWhenReady = true
        mAudioUseCase?.onPlay(mExoPlayer.currentPosition.toInt())
        mSaveProgressProducer.startSaveProgressJob { mExoPlayer.currentPosition.toInt() }
    }

    private inner class PlayerEventListener : Player.EventListener {

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // mStartPos is cleared only when it matches the duration; otherwise it stays until the
            // next startMedia overwrites it.
            if (mStartPos == mExoPlayer.duration) {
                mStartPos = null
                seekTo(0)
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // Buffering and ready both show the notification. Ready but paused leaves the
                // foreground state but keeps the notification (false), so the user can dismiss it.
                Player.STATE_BUFFERING, Player.STATE_READY -> {
                    mNotificationManager?.showNotification()
                    if (playbackState == Player.STATE_READY && !playWhenReady) {
                        stopForeground(false)
                    }
                }
                // mCurrentAudio is kept here, so a later play with the same data takes the resume
                // branch.
                Player.STATE_ENDED -> {
                    mAudioUseCase?.onStop()
                    mSaveProgressProducer.stopSaveProgressJob()
                    mNotificationManager?.hideNotification()
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // stop runs first, so progress is saved and the session is deactivated before the
            // message is shown.
            stop()
            val httpDataSourceException = error.cause
                    as? HttpDataSource.HttpDataSourceException
            // The safe cast yields null for any other cause, and null never equals TYPE_OPEN. So
            // only a failure to open the HTTP connection shows the connection message.
            if (httpDataSourceException?.type == HttpDataSource.HttpDataSourceException.TYPE_OPEN) {
                Toast.makeText(
                    applicationContext,
                    R.string.no_internet_connection,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(applicationContext, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private inner class AudioPlayerNotificationListener :
        PlayerNotificationManager.NotificationListener {

        /**
         * Makes sure startForeground runs once per run of ongoing notifications, not on every
         * update.
         */
        private var mIsForegroundService = false

        override fun onNotificationPosted(notificationId: Int, notification: Notification,
                                          ongoing: Boolean) {
            if (ongoing && !mIsForegroundService) {
                // The service is also started, not only bound, so it keeps running after clients
                // unbind. On Android O and later, a service started this way must then call
                // startForeground, which happens next.
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@AudioPlayerService.javaClass)
                )

                startForeground(notificationId, notification)
                mIsForegroundService = true
            } else if (!ongoing) {
                // A non-ongoing notification, such as while paused, resets the flag so the next
                // ongoing one promotes the service again; stopForeground itself is called from
                // onPlayerStateChanged.
                mIsForegroundService = false
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Removes the notification (true) and stops the started service; it ends once no
            // clients are still bound.
            stopForeground(true)
            mIsForegroundService = false
            stopSelf()
        }
    }

}
