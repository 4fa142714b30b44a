/*
 * Turns the extras of a push whose type is a Messaging value into its notification. Empty strings
 * for the chat image, chat name and author fields become null. MessagingStyleWrapper relies on
 * this to tell a group chat from a one-to-one chat and to fall back to the author's title. The
 * factory has no state, so one instance can serve any number of pushes.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory

import android.os.Bundle
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType.Messaging
import com.torleno.islearn.feature_push_notifications_impl.domain.attachmentCount
import com.torleno.islearn.feature_push_notifications_impl.domain.authorId
import com.torleno.islearn.feature_push_notifications_impl.domain.chatId
import com.torleno.islearn.feature_push_notifications_impl.domain.chatImageUrl
import com.torleno.islearn.feature_push_notifications_impl.domain.chatName
import com.torleno.islearn.feature_push_notifications_impl.domain.date
import com.torleno.islearn.feature_push_notifications_impl.domain.messageId
import com.torleno.islearn.feature_push_notifications_impl.domain.messageText
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.messaging.NewChatMessagesNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.messaging.NewUnreadMessagesNotification
import com.torleno.islearn.feature_push_notifications_impl.domain.partnerAvatarUrl
import com.torleno.islearn.feature_push_notifications_impl.domain.partnerFirstName
import com.torleno.islearn.feature_push_notifications_impl.domain.partnerLastName
import com.torleno.islearn.feature_push_notifications_impl.domain.partnerLogin
import com.torleno.islearn.feature_push_notifications_impl.domain.userId
import com.torleno.islearn.feature_push_notifications_impl.domain.userUid
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * The chat pushes: a chat's new message, written by its author (the chat partner), or the older
 * note that there are unread messages. A group chat's message carries the chat's name.
 */
class MessagingPushNotificationFactory @Inject constructor() {
    /**
     * The when covers both Messaging values with no else, so a new value needs a branch here to
     * compile.
     */
    fun create(extras: Bundle, type: Messaging): PushNotification = with(extras) {
        when (type) {
            // Only the user id is read, with no chat content.
            Messaging.NEW_UNREAD_MESSAGE -> NewUnreadMessagesNotification(userId)
            // An empty chatName gives a null groupChatName, so the notification is shown as a
            // one-to-one chat; only empty strings are nulled, and a blank one such as " " is kept.
            // An absent userUid becomes an empty string. A push without a date is stamped with the
            // current time, which becomes its line's timestamp in the chat notification.
            Messaging.CHAT_MESSAGE -> NewChatMessagesNotification(
                userUid = userUid.orEmpty(),
                chatId = chatId,
                chatImageUrl = chatImageUrl.ifEmpty { null },
                groupChatName = chatName.ifEmpty { null },
                authorId = authorId,
                authorLogin = partnerLogin.ifEmpty { null },
                authorFirstName = partnerFirstName.ifEmpty { null },
                authorLastName = partnerLastName.ifEmpty { null },
                authorAvatarUrl = partnerAvatarUrl.ifEmpty { null },
                messageId = messageId,
                messageText = messageText,
                attachmentsCount = attachmentCount,
                creationDate = date ?: ZonedDateTime.now(),
            )
        }
    }
}
