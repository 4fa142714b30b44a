/*
 * Builds the notice that new courses are available from the user id alone. It sets no id of its
 * own and routes to the ContentList object rather than to a single item.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class NewCourseAvailableNotification(override val userId: Long) :
    PushNotification(PushNotificationType.Default.NEW_COURSES_AVAILABLE) {

    override val route: PushNotificationRoute.ContentList = PushNotificationRoute.ContentList

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_new_course_available_title)
    }

    /**
     * Returns a resource string with no placeholders, unlike the template-based messages of the
     * content notifications.
     */
    override fun getMessage(context: Context): String {
        return context.getString(R.string.push_notification_new_course_available_message)
    }
}
