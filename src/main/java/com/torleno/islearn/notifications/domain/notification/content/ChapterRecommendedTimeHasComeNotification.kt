/*
 * Builds the push saying a chapter's recommended time has come, in two naming versions handled by
 * PushNotificationWithNamingVersion. Unlike the due-date reminder, it overrides both titles: V1
 * has its own string and V2 uses the default push title. Both messages fill title, chapter number
 * and due date into version-specific templates. A tap opens the content info for contentId.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotificationWithNamingVersion

internal class ChapterRecommendedTimeHasComeNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    private val chapterNumber: String,
    private val chapterDueDate: String,
    namingVersion: ContentTypeNamingVersion,
) : PushNotificationWithNamingVersion(namingVersion) {

    /**
     * A due-date reminder for the same content gets this same id, so only the tag separates them.
     */
    override val id: Int = contentId.hashCode()
    override val tag: String = NotificationType.CHAPTER_RECOMMENDED_TIME_HAS_COME.name

    override fun getTitleV1(context: Context): String {
        return context.getString(R.string.push_notification_chapter_recommended_time_has_come_title)
    }

    override fun getTitleV2(context: Context): String {
        return context.getString(R.string.default_push_title)
    }

    /**
     * The keys and values match getMessageV1, and only the template resource differs. Any
     * placeholder change has to be made in both.
     */
    override fun getMessageV2(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_chapter_recommended_time_has_come_message_v2) {
            replaceTo("title", contentTitle)
            replaceTo("chapter_number", chapterNumber)
            replaceTo("due_date", chapterDueDate)
        }
    }

    override fun getMessageV1(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_chapter_recommended_time_has_come_message) {
            replaceTo("title", contentTitle)
            replaceTo("chapter_number", chapterNumber)
            replaceTo("due_date", chapterDueDate)
        }
    }

    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(contentId, false, contentTitle)
}
