/*
 * Keeps chat message notifications in an ObjectBox box, one record per message, and returns a
 * chat's stored messages so they can be shown together. Every public method switches to the io
 * context before touching the box. add checks for the message id before inserting and then reads
 * the chat again. deleteChat removes one chat's records, and clear removes all of them.
 */
package com.torleno.islearn.feature_push_notifications_impl.data

import com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification
import com.torleno.islearn.coreobjectbox.db.messaging.notification.DbMessageNotification_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.messaging.NewChatMessagesNotification
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder.StringOrder
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The chat messages whose notification is still shown, so a new message in a chat is shown with
 * the ones before it.
 */
class MessagingPushNotificationsStorage @Inject constructor(
    boxStore: BoxStore,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    private val mBox: Box<DbMessageNotification> = boxStore.boxFor(DbMessageNotification::class.java)

    /** Keeps [notification] unless its message is kept already; gives the chat's messages, oldest first. */
    suspend fun add(notification: NewChatMessagesNotification): List<NewChatMessagesNotification> =
        withContext(coroutineContextProvider.io) {
            val chat = chatMessages(notification.chatId)
            // A message id already stored for this chat is not put again, so a push delivered
            // twice for one message leaves one record.
            if (chat.none { it.messageId == notification.messageId }) mBox.put(notification.asDb())
            // Queried again so the result includes the record just put. Sorting by creationDate
            // puts the oldest first; for example, messages at times 5, 2 and 9 come back as 2, 5,
            // 9.
            chatMessages(notification.chatId).sortedBy { it.creationDate }.map { it.asNotification() }
        }

    suspend fun deleteChat(chatId: String) = withContext(coroutineContextProvider.io) {
        // Matches chatId exactly, case included, so "Ab" does not remove records of "ab".
        mBox.query().equal(DbMessageNotification_.chatId, chatId, StringOrder.CASE_SENSITIVE).build().remove()
    }

    suspend fun clear() = withContext(coroutineContextProvider.io) { mBox.removeAll() }

    private fun chatMessages(chatId: String) =
        mBox.query().equal(DbMessageNotification_.chatId, chatId, StringOrder.CASE_SENSITIVE).build().find()

    private fun NewChatMessagesNotification.asDb() = DbMessageNotification(
        creationDate = creationDate, chatId = chatId, chatImageUrl = chatImageUrl, groupChatName = groupChatName,
        authorId = authorId, authorLogin = authorLogin, authorFirstName = authorFirstName, authorLastName = authorLastName,
        authorAvatarUrl = authorAvatarUrl, messageId = messageId, messageText = messageText, attachmentsCount = attachmentsCount,
    )

    /**
     * userUid is not stored, so read-back notifications do not carry the original one. A missing
     * text or attachment count falls back to an empty text and 0.
     */
    private fun DbMessageNotification.asNotification() = NewChatMessagesNotification(
        userUid = "", chatId = chatId, chatImageUrl = chatImageUrl, groupChatName = groupChatName, authorId = authorId,
        authorLogin = authorLogin, authorFirstName = authorFirstName, authorLastName = authorLastName,
        authorAvatarUrl = authorAvatarUrl, messageId = messageId, messageText = messageText.orEmpty(),
        attachmentsCount = attachmentsCount ?: 0, creationDate = creationDate,
    )
}
