/*
 * Builds the push that tells a user how many new badges they have. It uses a shared achievements
 * title, fills a message template with the count, and routes to badges.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.achievements

import android.content.Context
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class NewBadgesNotification(
    override val userId: Long,
    private val count: Int
) : PushNotification(PushNotificationType.Achievements.NEW_BADGES) {

    override val route = PushNotificationRoute.Badges

    override fun getTitle(context: Context): String = context.getString(R.string.new_achievements)

    override fun getMessage(context: Context): CharSequence {
        // The imported R is the core resources one, so this feature's own string has to be named
        // by its full path.
        return context.expandTemplate(com.torleno.islearn.feature_push_notifications_impl.R.string.push_notification_new_badges) {
            // The count is passed in as a number under the key "count".
            replaceToNumber("count", count)
        }
    }
}
