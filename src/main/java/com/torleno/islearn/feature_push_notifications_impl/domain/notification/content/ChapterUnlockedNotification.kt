/*
 * Represents a notice that a chapter of some content has been unlocked. Like the other chapter
 * notifications, it takes preformatted strings for the chapter number and due date and derives its
 * id and route from contentId. The title is the default push title. The message template receives
 * the title, due date and chapter number.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class ChapterUnlockedNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val chapterNumber: String,
    private val chapterDueDate: String
) : PushNotification(PushNotificationType.Default.CHAPTER_UNLOCKED) {

    /**
     * Hashing contentId means this id equals the one produced by the other chapter notifications
     * for the same content.
     */
    override val id = contentId.hashCode()

    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    override fun getTitle(context: Context): String {
        return context.getString(R.string.default_push_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // The replacements are registered in a different order from the sibling chapter
        // notifications, but each one still goes to its own named key.
        return context.expandTemplate(R.string.push_notification_chapter_unlocked_message_v2) {
            replaceTo("title", contentTitle)
            replaceTo("due_date", chapterDueDate)
            replaceTo("chapter_number", chapterNumber)
        }
    }
}
