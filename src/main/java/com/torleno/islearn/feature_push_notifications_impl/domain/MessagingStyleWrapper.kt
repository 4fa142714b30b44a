/*
 * Applies a MessagingStyle to a caller's notification builder from a list of one chat's pushes and
 * returns that same builder. The newest message, the list's last, sets the title, the text and the
 * group flag. Every message becomes a line with its own author and time.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.messaging.NewChatMessagesNotification
import com.torleno.islearn.feature_push_notifications_impl.ui.AvatarBitmapProvider
import javax.inject.Inject

/**
 * One chat's notification: its messages in order, each with its author's name and avatar; a group
 * chat shows its name. The notifications of all chats form one group.
 */
class MessagingStyleWrapper @Inject constructor(
    private val context: Context,
    private val avatarBitmapProvider: AvatarBitmapProvider,
) {
    operator fun invoke(
        builder: NotificationCompat.Builder,
        messages: List<NewChatMessagesNotification>,
    ): NotificationCompat.Builder {
        // The list must not be empty, because last() throws NoSuchElementException otherwise.
        val last = messages.last()
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName(USER).build())
            .setConversationTitle(last.groupChatName)
            .setGroupConversation(last.groupChatName != null)
        // Authors are cached by authorId for this call only, so for messages from A, B, A two
        // Persons are built and the avatar is fetched twice, not three times.
        val authors = mutableMapOf<String, Person>()
        messages.forEach { message ->
            val author = authors.getOrPut(message.authorId) {
                val name = message.getTitle(context).toString()
                Person.Builder()
                    .setKey(message.authorId)
                    .setName(name)
                    .setIcon(IconCompat.createWithBitmap(avatarBitmapProvider.get(message.authorAvatarUrl, name)))
                    .build()
            }
            style.addMessage(message.getMessage(context), message.creationDate.toInstant().toEpochMilli(), author)
        }
        // A null groupChatName gives a one-to-one title from the last message's author;
        // setOnlyAlertOnce(false) makes each re-posted update alert again.
        return builder
            .setStyle(style)
            .setContentTitle(last.groupChatName ?: last.getTitle(context))
            .setContentText(last.getMessage(context))
            .setGroup(GROUP)
            .setOnlyAlertOnce(false)
    }

    private companion object {
        const val GROUP = "chat_messages"
        const val USER = "me"
    }
}
