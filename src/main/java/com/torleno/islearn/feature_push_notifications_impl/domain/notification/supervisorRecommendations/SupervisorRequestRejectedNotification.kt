/*
 * Builds the notification that one supervisor request for a content item was rejected. The route
 * and title match the approved variant, and only the message template differs.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class SupervisorRequestRejectedNotification(
    override val userId: Long,
    private val contentTitle: String,
    private val userName: String,
) : PushNotification(
    type = PushNotificationType.SupervisorRequests.SUPERVISOR_REQUEST_REJECTED,
) {
    override val route = PushNotificationRoute.SupervisorRequests

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_supervisor_requests_request)
    }

    /**
     * The return type is String, which is narrower than the CharSequence in the base signature,
     * and Kotlin allows this for overrides. The template's "title" and "user_name" placeholders
     * are both filled.
     */
    override fun getMessage(context: Context): String {
        return context.expandTemplate(R.string.push_notification_supervisor_requests_request_rejected) {
            replaceTo("title", contentTitle)
            replaceTo("user_name", userName)
        }.toString()
    }
}
