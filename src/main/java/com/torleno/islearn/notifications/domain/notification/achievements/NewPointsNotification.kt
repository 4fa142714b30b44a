/*
 * Builds the push announcing new points. It has the shared achievements title, a message with the
 * point count substituted as a number for "count", and a route to the points screen.
 */
package com.torleno.islearn.notifications.domain.notification.achievements

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class NewPointsNotification(
    override val userId: Long,
    private val count: Int,
) : PushNotification() {

    /**
     * The id comes from the enum ordinal, not from the user or the count. Every points
     * notification therefore carries the same id and tag.
     */
    override val id: Int = NotificationType.NEW_POINTS.ordinal
    override val tag: String = NotificationType.NEW_POINTS.name

    override fun getTitle(context: Context): String = context.getString(R.string.new_achievements)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_new_points) {
            replaceToNumber("count", count)
        }
    }

    override val route: NotificationRoute.Points
        get() = NotificationRoute.Points
}
