/*
 * Builds the notification that one supervisor request for a content item was approved, naming the
 * content and the user. Taps open the supervisor requests screen. The title is the shared request
 * string, and the message is a template filled through the passed Context.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class SupervisorRequestApprovedNotification(
    override val userId: Long,
    private val contentTitle: String,
    private val userName: String,
) : PushNotification(
    type = PushNotificationType.SupervisorRequests.SUPERVISOR_REQUEST_APPROVED,
) {
    override val route = PushNotificationRoute.SupervisorRequests

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_supervisor_requests_request)
    }

    override fun getMessage(context: Context): CharSequence {
        // Both the "title" and "user_name" placeholders are replaced, and toString turns the
        // expanded template into a String.
        return context.expandTemplate(R.string.push_notification_supervisor_requests_request_approved) {
            replaceTo("title", contentTitle)
            replaceTo("user_name", userName)
        }.toString()
    }
}
