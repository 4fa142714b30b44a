package com.torleno.islearn.feature_push_notifications_impl.domain

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.torleno.islearn.feature_push_notifications_impl.data.MessagingPushNotificationsStorage
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.messaging.NewChatMessagesNotification
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A chat message push: the message is kept with the others of its chat that are shown, and the
 * chat's one notification shows them all; dismissing it forgets them
 * (DeleteNotificationBroadcastReceiver).
 */
@FeatureScope
class MessagingPushNotificationHandler @Inject constructor(
    private val context: Context,
    private val androidNotificationFactory: AndroidNotificationFactory,
    private val pushNotificationFactory: PushNotificationFactory,
    private val storage: MessagingPushNotificationsStorage,
    private val messagingStyleWrapper: MessagingStyleWrapper,
    private val coroutineScope: CoroutineScope,
    private val pushNotificationHandleController: PushNotificationHandleController,
) {
    /** True when [extras] is a chat message push, which this handler then shows if it is for the signed-in user. */
    fun canHandle(extras: Bundle): Boolean {
        val notification = pushNotificationFactory.create(extras) as? NewChatMessagesNotification ?: return false
        if (!pushNotificationHandleController.canShowPushNotification(extras)) return true
        coroutineScope.launch {
            val messages = storage.add(notification)
            val androidNotification = androidNotificationFactory.create(extras) {
                messagingStyleWrapper(it, messages)
                    .setDeleteIntent(DeleteNotificationBroadcastReceiver.deleteIntent(context, notification.chatId))
            }
            NotificationManagerCompat.from(context).notify(notification.tag, notification.id, androidNotification)
        }
        return true
    }
}
