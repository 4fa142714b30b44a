/*
 * Represents a notice that a course due date has passed, keyed by whichever of three optional
 * string identifiers is present. As a data class, its equality and hashCode cover all five
 * constructor properties, not only the id. The id and the route both use the same fallback chain
 * (contentId, then courseId, then learningTrackId), so they always refer to the same identifier.
 * The message template is filled only with the title.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal data class CourseDueDatePassedNotification(
    override val userId: Long,
    private val title: String,
    private val contentId: String?,
    private val courseId: String?,
    private val learningTrackId: String?
) : PushNotification(PushNotificationType.Default.COURSE_DUE_DATE_PASSED) {

    // The first available identifier is used; without any, the id is 0 and the route uses "-1"
    override val id = (contentId ?: courseId ?: learningTrackId)?.hashCode() ?: 0

    /**
     * For contentId null and courseId "c1", both the id and this Uid use "c1", and learningTrackId
     * is ignored.
     */
    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Uid(contentId ?: courseId ?: learningTrackId ?: "-1"),
        false,
        title
    )

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_course_due_date_passed_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_course_due_date_passed_message) {
            // The constructor's title is used both for the route label and as the "title"
            // placeholder here.
            replaceTo("title", title)
        }
    }
}
