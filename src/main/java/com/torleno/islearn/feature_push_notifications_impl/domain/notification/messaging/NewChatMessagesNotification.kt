/*
 * Models a push notification for a new chat message. The title is the author's display name. The
 * message is either the text, or a plural count of attachments when there is no text. The route
 * opens the chat and carries the author's id and avatar.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.messaging

import android.content.Context
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import org.threeten.bp.ZonedDateTime

data class NewChatMessagesNotification(
    override val userUid: String,
    val chatId: String,
    val chatImageUrl: String?,
    val groupChatName: String?,
    val authorId: String,
    val authorLogin: String?,
    val authorFirstName: String?,
    val authorLastName: String?,
    val authorAvatarUrl: String?,
    val messageId: String,
    val messageText: String,
    val attachmentsCount: Int,
    val creationDate: ZonedDateTime,
) : PushNotification(PushNotificationType.Messaging.CHAT_MESSAGE) {

    /**
     * This is a getter keyed by the chat id alone, so every message in the same chat yields the
     * same id.
     */
    override val id: Int get() = chatId.hashCode()
    /**
     * Unlike id, this is an initializer, so the route is built once when the object is
     * constructed.
     */
    override val route: PushNotificationRoute =
        PushNotificationRoute.Messaging.NewUnreadMessage(
            chatId = chatId,
            employeeId = authorId,
            employeeAvatarUrl = authorAvatarUrl,
        )

    override fun getTitle(context: Context): CharSequence = getAuthorName(context)

    override fun getMessage(context: Context) : CharSequence =
        if (messageText.isBlank() && attachmentsCount > 0) {
            context.resources.getQuantityString(R.plurals.attachments_files_count, attachmentsCount, attachmentsCount)
        } else {
            messageText
        }

    private fun getAuthorName(context: Context): CharSequence {
        var name = context.expandTemplate(R.string.user_name_order) {
            replaceTo("first", authorFirstName?.trim() ?: "")
            replaceTo("last", authorLastName?.trim() ?: "")
        }.toString()
        // If first and last names expand to nothing visible, the login is used. A null login ends
        // as an empty string.
        if (name.isBlank()) {
            name = authorLogin ?: ""
        }
        return name
    }
}
