/*
 * Builds a generic notification that new courses are available, tied to no particular content and
 * routing to the content list.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context

import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class NewCourseAvailableNotification(
    override val userId: Long,
) : PushNotification() {

    /**
     * Taken from the enum position, so every instance shares one id and reordering
     * NotificationType changes it.
     */
    override val id: Int = NotificationType.NEW_COURSES_AVAILABLE.ordinal

    override val tag: String = NotificationType.NEW_COURSES_AVAILABLE.name

    override val route: NotificationRoute.ContentList
        get() = NotificationRoute.ContentList

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_new_course_available_title)
    }

    /**
     * A plain resource string with no template expansion, unlike the content-specific
     * notifications.
     */
    override fun getMessage(context: Context): String {
        return context.getString(R.string.push_notification_new_course_available_message)
    }
}
