/*
 * Builds the chapter due-date reminder for one content item. namingVersion is passed up to
 * PushNotificationWithNamingVersion, and this class supplies the V1 title and both message
 * versions. No V2 title is overridden, so that one comes from the base class. Both messages fill
 * the same three values into different templates, and a tap opens the content info.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotificationWithNamingVersion

internal class ChapterDueDateReminderNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    private val chapterNumber: String,
    private val chapterDueDate: String,
    namingVersion: ContentTypeNamingVersion,
) : PushNotificationWithNamingVersion(namingVersion) {

    /**
     * This is the same id formula as ChapterRecommendedTimeHasComeNotification, so the two
     * notifications for one content item are told apart only by their tags.
     */
    override val id: Int = contentId.hashCode()
    override val tag: String = NotificationType.CHAPTER_DUE_DATE_REMINDER.name

    override fun getTitleV1(context: Context): String {
        return context.getString(R.string.push_notification_chapter_due_date_reminder_title)
    }

    override fun getMessageV1(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_chapter_due_date_reminder_message) {
            replaceTo("title", contentTitle)
            replaceTo("chapter_number", chapterNumber)
            replaceTo("due_date", chapterDueDate)
        }
    }

    /**
     * The keys and values match getMessageV1, and only the template resource differs. A
     * placeholder change has to be made in both.
     */
    override fun getMessageV2(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_chapter_due_date_reminder_message_v2) {
            replaceTo("title", contentTitle)
            replaceTo("chapter_number", chapterNumber)
            replaceTo("due_date", chapterDueDate)
        }
    }

    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(contentId, false, contentTitle)
}
