/*
 * Represents a notice that the recommended time for a chapter has arrived, and it is built like
 * the due-date reminder. It takes the same constructor inputs and derives its id and route from
 * contentId in the same way, so only its type and string resources differ. Its title is the
 * app-wide default push title rather than a dedicated one. The message template is filled with the
 * content title, chapter number and due date.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class ChapterRecommendedTimeHasComeNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val chapterNumber: String,
    private val chapterDueDate: String
) : PushNotification(PushNotificationType.Default.CHAPTER_RECOMMENDED_TIME_HAS_COME) {

    /**
     * For contentId 42 the id is 42, the same value the other content notifications produce for
     * that content.
     */
    override val id = contentId.hashCode()

    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    override fun getTitle(context: Context): String {
        // Uses the shared default title resource, so this notification's title does not describe
        // the event.
        return context.getString(R.string.default_push_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // The chapterDueDate string is passed under the "due_date" key even though this
        // notification is about the recommended time.
        return context.expandTemplate(R.string.push_notification_chapter_recommended_time_has_come_message_v2) {
            replaceTo("title", contentTitle)
            replaceTo("chapter_number", chapterNumber)
            replaceTo("due_date", chapterDueDate)
        }
    }
}
