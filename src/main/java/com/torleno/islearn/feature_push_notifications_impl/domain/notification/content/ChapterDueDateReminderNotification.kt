/*
 * Represents a reminder that a chapter of some content is nearing its due date. All the values it
 * needs are supplied by the caller as preformatted strings, and it does no date arithmetic or
 * number formatting itself. getTitle returns a fixed string resource specific to this reminder,
 * and getMessage fills a template with the content title, chapter number and due date. The id and
 * the route both derive from contentId alone.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class ChapterDueDateReminderNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val chapterNumber: String,
    private val chapterDueDate: String
) : PushNotification(PushNotificationType.Default.CHAPTER_DUE_DATE_REMINDER) {

    /**
     * Equal to the id of any other notification built here for the same contentId, because all of
     * them hash the contentId the same way.
     */
    override val id = contentId.hashCode()

    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_chapter_due_date_reminder_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // The template receives three replacements, "title", "chapter_number" and "due_date", and
        // each value is inserted exactly as passed in.
        return context.expandTemplate(R.string.push_notification_chapter_due_date_reminder_message_v2) {
            replaceTo("title", contentTitle)
            replaceTo("chapter_number", chapterNumber)
            replaceTo("due_date", chapterDueDate)
        }
    }
}
