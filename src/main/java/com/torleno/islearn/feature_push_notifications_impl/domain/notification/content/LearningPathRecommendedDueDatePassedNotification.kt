/*
 * Builds the notification sent when a learning path's recommended due date has passed. It is keyed
 * by the content id and routes to that content's info screen. Unlike the purchase notifications,
 * it also overrides tag, and its message always comes from one template with only the title filled
 * in.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class LearningPathRecommendedDueDatePassedNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String
) : PushNotification(
        PushNotificationType.Default.LEARNING_PATH_RECOMMENDED_DUE_DATE_PASSED
    ) {
    /**
     * The getter runs on each read and returns the enum constant's name. Every notification of
     * this kind therefore shares one tag, while id still differs per content.
     */
    override val tag: String
        get() = PushNotificationType.Default.LEARNING_PATH_RECOMMENDED_DUE_DATE_PASSED.name

    override val id: Int = contentId.hashCode()

    override val route: PushNotificationRoute.ContentInfo =
        PushNotificationRoute.ContentInfo(Identifier.Id(contentId), false, contentTitle)

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_learning_path_recommended_due_date_passed_title_v2)
    }

    override fun getMessage(context: Context): CharSequence {
        return expandTemplate(context, R.string.push_notification_learning_path_recommended_due_date_passed_message_v2) {
            replaceTo("title", contentTitle)
        }
    }
}
