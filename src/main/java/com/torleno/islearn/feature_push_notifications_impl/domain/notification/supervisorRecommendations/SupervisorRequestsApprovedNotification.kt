/*
 * Builds the notification that supervisor requests for one content item were approved, with no
 * user named. It uses the same route to the supervisor requests screen and the same title string
 * as the single-request notifications, and only its message template differs.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class SupervisorRequestsApprovedNotification(
    override val userId: Long,
    private val contentTitle: String,
) : PushNotification(
    type = PushNotificationType.SupervisorRequests.SUPERVISOR_REQUESTS_APPROVED,
) {
    override val route = PushNotificationRoute.SupervisorRequests

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_supervisor_requests_request)
    }

    /**
     * The return type narrows the base CharSequence to String. Only the "title" placeholder is
     * filled, because this template takes no user name.
     */
    override fun getMessage(context: Context): String {
        return context.expandTemplate(R.string.push_notification_supervisor_requests_requests_approved) {
            replaceTo("title", contentTitle)
        }.toString()
    }
}
