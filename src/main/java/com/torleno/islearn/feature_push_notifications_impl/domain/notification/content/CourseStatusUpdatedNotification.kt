/*
 * Builds the notification sent when a course's status is updated. It links to that course's
 * content info by courseId. The title is a fixed string, and courseTitle is inserted into the
 * message template.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class CourseStatusUpdatedNotification(
    override val userId: Long,
    courseId: Long,
    private val courseTitle: String,
) : PushNotification(PushNotificationType.Default.COURSE_STATUS_UPDATED) {
    /**
     * Unlike the other notifications here, this class does not override id. So the id comes from
     * PushNotification and is not derived from courseId.
     */
    override val route = PushNotificationRoute.ContentInfo(Identifier.Id(courseId), false, courseTitle)

    override fun getTitle(context: Context): CharSequence =
        context.getString(R.string.push_notification_course_statistics_rested_title)

    override fun getMessage(context: Context) =
        context.expandTemplate(R.string.push_notification_course_statistics_rested_message) {
            replaceTo("title", courseTitle)
        }
}
