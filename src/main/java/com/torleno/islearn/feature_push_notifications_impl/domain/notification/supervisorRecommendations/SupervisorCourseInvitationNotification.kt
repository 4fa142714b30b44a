/*
 * Builds the push notification for a supervisor's invitation to a content item. The constructor
 * fixes the route to the content's info screen from contentId, a false flag and the title.
 * getTitle and getMessage read string resources through the passed Context on every call, and
 * nothing is cached, so they can be called in any order.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class SupervisorCourseInvitationNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val contentType: ContentItemType,
) : PushNotification(PushNotificationType.SupervisorRequests.SUPERVISOR_COURSE_INVITATION) {
    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle,
    )

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_course_invitation_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // Only LEARNING_TRACK gets the track wording, and every other content type falls back to
        // the course message.
        val messageId = if (contentType == ContentItemType.LEARNING_TRACK) {
            R.string.push_notification_supervisor_requests_learning_track_invitation_message
        } else {
            R.string.push_notification_supervisor_requests_course_invitation_message
        }

        return context.expandTemplate(messageId) {
            replaceTo("title", contentTitle)
        }.toString()
    }
}
