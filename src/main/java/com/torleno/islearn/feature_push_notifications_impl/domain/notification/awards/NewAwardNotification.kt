/*
 * Builds the push for a new award. The message is a fixed string resource, the title has no text,
 * and the route carries both the user uid and the award id.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.awards

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class NewAwardNotification(
    override val userUid: String,
    awardId: String
) : PushNotification(PushNotificationType.Awards.NEW_AWARD) {

    /**
     * Built once, after the constructor property userUid is assigned.
     */
    override val route: PushNotificationRoute = PushNotificationRoute.Awards(userUid, awardId)

    /**
     * The title is always the empty string, so only the message carries any text.
     */
    override fun getTitle(context: Context): CharSequence = ""

    /**
     * The message is the same for every award, and the award id reaches only the route.
     */
    override fun getMessage(context: Context): CharSequence = context.getString(R.string.push_awards_new_award)
}
