/*
 * Turns an incoming push payload Bundle into a system notification. handle asks the notification
 * factory to build a PushNotification using the account's content naming version. It then posts
 * the notification only if the push belongs to the signed-in user and its type passes the MAPI
 * version check. The channel is created once in init, before any call to notify. Posts use the
 * notification's tag and id, so a later push with the same pair replaces the one already shown.
 */
package com.torleno.islearn.notifications.domain

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.notification.PushNotification
import com.torleno.islearn.notifications.navigation.IAppLauncherIntentProvider

import timber.log.Timber

internal class PushNotificationHandler(
    private val applicationContext: Context,
    private val accountInfoProvider: IAccountInfoProvider,
    private val notificationFactory: INotificationFactory,
    private val applicationIntentProvider: IAppLauncherIntentProvider,
) {
    /**
     * Resolved on first use. It is null if the service cannot be cast, and then channel creation
     * and every notify call are silently skipped.
     */
    private val mNotificationManager: NotificationManager? by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as? NotificationManager
    }

    /**
     * Runs at construction, so the channel already exists when handle posts on API 26 and later.
     */
    init {
        initChannel()
    }

    /**
     * Nothing is reported back: a null factory result, a user mismatch or an unsupported type each
     * just ends the call without posting.
     */
    fun handle(extras: Bundle) {
        val contentNamingVersion = accountInfoProvider.options.contentTypeNamingVersion
        val notification = notificationFactory.create(
            extras = extras,
            contentNamingVersion = contentNamingVersion
        )
        if (notification != null) {
            Timber.d("Push notification tag: ${notification.tag}")
            // The && short-circuits, so the version check reads the account only after
            // canShowPushForUser has confirmed the user is authenticated.
            if (canShowPushForUser(notification.userId)
                && isSupportedByLearnVersion(NotificationFactory.getTypeOrNull(extras))
            ) {
                val systemNotification = createNotification(notification, extras)
                mNotificationManager?.notify(notification.tag, notification.id, systemNotification)
            }
        }
    }

    private fun initChannel() {
        // Notification channels exist only from Android O on, so on older versions the channel id
        // passed to the builder has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATIONS_CHANNEL_ID,
                applicationContext.getString(R.string.push_notificataion_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mNotificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * The message is used both as the collapsed text and as the BigTextStyle expanded text, so
     * long messages stay readable when expanded.
     */
    private fun createNotification(data: PushNotification, extras: Bundle): Notification {
        val title: CharSequence = data.getTitle(applicationContext)
        val message: CharSequence = data.getMessage(applicationContext)
        val style = NotificationCompat.BigTextStyle().bigText(message)

        val builder = NotificationCompat.Builder(applicationContext, NOTIFICATIONS_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(style)
            .setContentTitle(title)
            .setContentText(message)
            .setColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.Notification_PushNotification_Icon
                )
            )
            .setAutoCancel(true)

        // When an unread-message notification is re-posted under the same tag and id, it updates
        // silently instead of sounding again.
        if (data.tag == NotificationType.NEW_UNREAD_MESSAGE.name) {
            builder.setOnlyAlertOnce(true)
        }

        // Uses the full defaults (sound, vibration, lights) while the app is in the foreground or
        // visible, and sound only otherwise.
        if (appIsActive()) {
            builder.setDefaults(Notification.DEFAULT_ALL)
        } else {
            builder.setDefaults(Notification.DEFAULT_SOUND)
        }

        // The launcher intent carries the whole original payload plus ACTION_NOTIFICATION, so the
        // opened activity receives the same extras the factory parsed.
        val intent: Intent = applicationIntentProvider.intent.apply {
            putExtras(extras)
            action = ACTION_NOTIFICATION
        }

        // Time-based request code keeps a separate pending intent (and extras) per notification
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return builder.setContentIntent(pendingIntent).build()
    }

    /**
     * Reads this process's importance through getMyMemoryState. Only IMPORTANCE_FOREGROUND or
     * IMPORTANCE_VISIBLE count as active, so a process holding just a service or cached state
     * returns false.
     */
    private fun appIsActive(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        val isForeground = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        val isVisible = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
        return isForeground || isVisible
    }

    /**
     * Example: a push for user 42 while signed in as 42 returns true. If no one is authenticated,
     * activeUserId is null, and the comparison is false for every userId.
     */
    private fun canShowPushForUser(userId: Long): Boolean {
        val activeUserId = with(accountInfoProvider) { if (isAuthenticated) account.userId else null }
        return userId == activeUserId
    }

    /**
     * Passes when the account supports MAPI 3.0, or otherwise when the type is not in
     * EVENT_FEATURE.
     */
    private fun isSupportedByLearnVersion(notificationType: NotificationType?): Boolean {
        val supportedMApiVersions = accountInfoProvider.account.supportedMAPIVersions
        return MAPIVersion.V_3_0.containsIn(supportedMApiVersions)
                || !NotificationType.EVENT_FEATURE.contains(notificationType)
    }

    /**
     * Changing the channel id makes Android register a new channel instead of reusing the existing
     * one.
     */
    companion object {
        private const val ACTION_NOTIFICATION = "com.torleno.islearn.ACTION_NOTIFICATION"
        private const val NOTIFICATIONS_CHANNEL_ID = "ispring.learn.notifications"
    }
}
