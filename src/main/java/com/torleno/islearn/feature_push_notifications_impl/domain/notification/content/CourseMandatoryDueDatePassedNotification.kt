/*
 * Builds the reminder shown after a mandatory course or learning track passes its due date. The
 * title is always the shared reminder string. The message template depends on contentType and
 * isCourseStillAvailable, and contentTitle is inserted into it. No route is attached.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class CourseMandatoryDueDatePassedNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val contentType: ContentItemType,
    private val isCourseStillAvailable: Boolean,
) : PushNotification(PushNotificationType.Default.COURSE_MANDATORY_DUE_DATE_PASSED) {
    override val id = contentId.hashCode()
    override val route: PushNotificationRoute? = null

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_reminder_title)

    /**
     * LEARNING_TRACK ignores isCourseStillAvailable. For any other type, true selects the _v2
     * course text and false selects the other course text.
     */
    private val mMessageRes: Int
        get() = when (contentType) {
            ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_mandatory_due_date_passed_message
            else -> if (isCourseStillAvailable) {
                R.string.push_notification_course_mandatory_due_date_passed_message_v2
            } else {
                R.string.push_notification_course_mandatory_due_date_passed_message
            }
        }

    /**
     * Only the title placeholder is filled, whichever of the three templates was picked.
     */
    override fun getMessage(context: Context) = context.expandTemplate(mMessageRes) {
        replaceTo("title", contentTitle)
    }
}
