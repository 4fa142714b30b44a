/*
 * Shows an Android media notification for ExoPlayer audio playback, built on ExoPlayer's
 * PlayerNotificationManager with its own channel. The init block configures the manager once and
 * binds it to the media controller's session. showNotification and hideNotification then attach or
 * detach the player. The inner adapter reads audioData and the controller each time the
 * notification is rendered.
 */
package com.torleno.islearn.play.service

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.torleno.islearn.play.R

class AudioPlayerNotificationManager(
    context: Context,
    private val exoPlayer: ExoPlayer,
    mediaController: MediaControllerCompat,
    notificationListener: PlayerNotificationManager.NotificationListener
) {

    companion object {
        private const val NOW_PLAYING_CHANNEL_ID = "com.torleno.islearn.play.playing"
        private const val DEFAULT_NOTIFICATION_ID = 45881
    }

    /**
     * Read on each render, so a new title appears on the next notification update. Null yields an
     * empty title.
     */
    var audioData: AudioData? = null

    private val mExoPlayerNotificationManager: PlayerNotificationManager

    init {
        val mediaDescriptionAdapter = DescriptionAdapter(mediaController)

        mExoPlayerNotificationManager =
            PlayerNotificationManager.createWithNotificationChannel(
                context,
                NOW_PLAYING_CHANNEL_ID,
                R.string.notification_channel,
                R.string.no_description,
                audioData?.mediaViewData?.contentId?.toInt() ?: DEFAULT_NOTIFICATION_ID,
                mediaDescriptionAdapter,
                notificationListener
            )


        // Links the notification to the media session, so system media controls act on this
        // session.
        mExoPlayerNotificationManager.setMediaSessionToken(mediaController.sessionToken)

        mExoPlayerNotificationManager.setSmallIcon(R.drawable.ic_audio_notification)
        mExoPlayerNotificationManager.setColor(
            ContextCompat.getColor(
                context,
                R.color.Notification_PushNotification_Icon
            )
        )

        // Hides the previous and next buttons. Zero increments on the next two lines hide rewind
        // and fast-forward, and the chronometer is turned off.
        mExoPlayerNotificationManager.setUseNavigationActions(false)
        mExoPlayerNotificationManager.setRewindIncrementMs(0)
        mExoPlayerNotificationManager.setFastForwardIncrementMs(0)
        mExoPlayerNotificationManager.setUseChronometer(false)

    }

    /**
     * Attaching the player posts the notification and keeps it in step with playback state. Set
     * audioData first so the right title shows.
     */
    fun showNotification() {
        mExoPlayerNotificationManager.setPlayer(exoPlayer)
    }

    /**
     * Detaching the player removes the notification.
     */
    fun hideNotification() {
        mExoPlayerNotificationManager.setPlayer(null)
    }

    private inner class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): String = audioData?.title ?: ""

        /**
         * Tapping the notification opens the session activity. If that is null, no content intent
         * is set.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            controller.sessionActivity

        override fun getCurrentContentText(player: Player): String? = ""

        /**
         * Shows no artwork: returns null and never invokes the callback.
         */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? = null

    }

}
