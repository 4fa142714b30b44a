/*
 * Builds an Android notification that opens the app's launcher activity when tapped, carrying the
 * push payload as intent extras. create starts a builder with a fixed channel, icon, tint and
 * auto-cancel, then lets builderWrapper add content. Default effects and the content intent are
 * set after the wrapper, so they replace any the wrapper set.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.feature_push_notifications_api.IAppLauncherIntentProvider
import javax.inject.Inject

class AndroidNotificationFactory @Inject constructor(
    private val context: Context,
    private val applicationIntentProvider: IAppLauncherIntentProvider
) {

    fun create(
        extras: Bundle,
        builderWrapper: (NotificationCompat.Builder) -> NotificationCompat.Builder
    ): Notification {
        val mBuilder = NotificationCompat.Builder(context, NOTIFICATIONS_CHANNEL_ID)
            .setSmallIcon(com.torleno.islearn.core_ui_kit.R.drawable.ic_push_notification)
            .setColor(context.color(R.color.Notification_PushNotification_Icon))
            .setAutoCancel(true)

        val modifiedBuilder = builderWrapper(mBuilder)
        // A foreground or visible process gets all default effects (sound, vibration, lights);
        // otherwise only sound.
        if (appIsActive()) {
            modifiedBuilder.setDefaults(Notification.DEFAULT_ALL)
        } else {
            modifiedBuilder.setDefaults(Notification.DEFAULT_SOUND)
        }

        val notificationIntent: Intent = applicationIntentProvider.getIntent()
        notificationIntent.putExtras(extras)
        notificationIntent.action = ACTION_NOTIFICATION

        // PendingIntents that differ only in extras count as the same one, so a per-call request
        // code keeps FLAG_UPDATE_CURRENT from rewriting earlier notifications' extras.
        val requestCode = System.currentTimeMillis().toInt()
        val contentIntent = PendingIntent.getActivity(
            context,
            requestCode,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        modifiedBuilder.setContentIntent(contentIntent)
        return modifiedBuilder.build()
    }

    /**
     * Fills a fresh RunningAppProcessInfo with this process's state; any importance other than
     * foreground or visible counts as inactive.
     */
    private fun appIsActive(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return (
            appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
            )
    }

    companion object {
        private const val NOTIFICATIONS_CHANNEL_ID = "ispring.learn.notifications"
        private const val ACTION_NOTIFICATION = "com.torleno.islearn.ACTION_NOTIFICATION"
    }
}
