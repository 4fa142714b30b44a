/*
 * Deletes a chat's stored messages when its notification is dismissed. deleteIntent builds the
 * broadcast that carries the chat id, and onReceive injects itself from the feature component and
 * removes the chat on a background coroutine.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torleno.islearn.feature_push_notifications_impl.data.MessagingPushNotificationsStorage
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Told when the user dismisses a chat's notification: the chat's kept messages go, so its next
 * notification starts with the next message.
 */
class DeleteNotificationBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationsStorage: MessagingPushNotificationsStorage

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        // Returns before touching the component when the chat id is missing, so nothing is
        // injected or launched.
        val chatId = intent.getStringExtra(EXTRA_CHAT_ID) ?: return
        // Must run before the lateinit fields are read. It throws if the component was never
        // initialized.
        IPushNotificationsComponent.get().inject(this)
        // Keeps the broadcast open after onReceive returns, until finish() is called.
        val pending = goAsync()
        coroutineScope.launch {
            try {
                notificationsStorage.deleteChat(chatId)
            } finally {
                // Placed in finally so the broadcast is finished even when the deletion throws.
                pending.finish()
            }
        }
    }

    companion object {
        private const val EXTRA_CHAT_ID = "chat_id"

        /**
         * Using the chat id's hash as the request code keeps a separate PendingIntent per chat.
         * FLAG_UPDATE_CURRENT refreshes its extras when the same chat posts again.
         */
        fun deleteIntent(context: Context, chatId: String): PendingIntent = PendingIntent.getBroadcast(
            context,
            chatId.hashCode(),
            Intent(context, DeleteNotificationBroadcastReceiver::class.java).putExtra(EXTRA_CHAT_ID, chatId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
