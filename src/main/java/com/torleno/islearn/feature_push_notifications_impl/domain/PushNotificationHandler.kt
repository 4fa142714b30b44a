/*
 * Turns an incoming push payload Bundle into a posted Android notification. Building an instance
 * registers the notification channel; each handle call stores the raw extras for debugging, stops
 * if the messaging handler reports it can take the payload, builds a domain notification, checks
 * whether it may be shown, wraps it in a single-notification style and posts it under its tag and
 * id.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle

import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_push_notifications_api.IPushNotificationHandler
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.data.debug.PushNotificationDebugStorage
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import timber.log.Timber

@FeatureScope
class PushNotificationHandler @Inject constructor(
    private val context: Context,
    private val notificationFactory: PushNotificationFactory,
    private val pushNotificationHandleController: PushNotificationHandleController,
    private val pushNotificationDebugStorage: PushNotificationDebugStorage,
    private val messagingPushNotificationHandler: MessagingPushNotificationHandler,
    private val androidNotificationFactory: AndroidNotificationFactory,
    private val singleNotificationStyleWrapper: SingleNotificationStyleWrapper
) : IPushNotificationHandler {
    companion object {
        private const val NOTIFICATIONS_CHANNEL_ID = "ispring.learn.notifications"
    }

    /**
     * The safe cast makes this null if the service is not a NotificationManager, and then channel
     * creation and posting are silently skipped.
     */
    private val mNotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE)
            as? NotificationManager
    }

    init {
        initChannel()
    }

    override fun handle(extras: Bundle) {
        pushNotificationDebugStorage.save(extras)
        // Saving comes before every early return, so each payload is stored, including ones never
        // shown.
        if (messagingPushNotificationHandler.canHandle(extras)) return

        // A null result means the payload produces no notification.
        val notification = notificationFactory.create(extras)
            ?: return

        Timber.d("Push notification tag: ${notification.tag}")

        if (!pushNotificationHandleController.canShowPushNotification(
                extras
            )) {
            return
        }

        val notificationBuilder = androidNotificationFactory.create(extras) {
            singleNotificationStyleWrapper(it, notification)
        }

        // Reached only by payloads that passed every check above.
        BreadCrumb("PushReceived: ${notification.tag}")

        // Android treats the tag and id pair as the key, so posting again with the same pair
        // replaces the earlier notification.
        mNotificationManager?.notify(notification.tag, notification.id, notificationBuilder)
    }

    private fun initChannel() {
        val notificationChannel = NotificationChannel(
            NOTIFICATIONS_CHANNEL_ID,
            context.getString(R.string.push_notificataion_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        mNotificationManager?.createNotificationChannel(notificationChannel)
    }
}
