/*
 * Builds the push announcing new badges. It has the shared achievements title, a message with the
 * badge count substituted as a number for "count", and a route to the badges screen.
 */
package com.torleno.islearn.notifications.domain.notification.achievements

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class NewBadgesNotification(
    override val userId: Long,
    private val count: Int,
) : PushNotification() {

    /**
     * The id comes from the enum ordinal, not from the user or the count. Every badge notification
     * therefore carries the same id and tag.
     */
    override val id: Int = NotificationType.NEW_BADGES.ordinal
    override val tag: String = NotificationType.NEW_BADGES.name

    override fun getTitle(context: Context): String = context.getString(R.string.new_achievements)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_new_badges) {
            replaceToNumber("count", count)
        }
    }

    override val route: NotificationRoute.Badges
        get() = NotificationRoute.Badges
}
