/*
 * Builds the notice that a mandatory learning path's due date has passed, linking to its content
 * info by contentId. Unlike the course variant, it has its own title string and always sets a
 * route. The message fills only the title placeholder.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class LearningPathMandatoryDueDatePassedNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String
) : PushNotification(PushNotificationType.Default.LEARNING_PATH_MANDATORY_DUE_DATE_PASSED) {
    /**
     * contentId.hashCode() folds the Long's high and low 32 bits together. Ids beyond the Int
     * range still map to an Int, which may equal the id of another contentId.
     */
    override val id = contentId.hashCode()
    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_learning_path_mandatory_due_date_passed_title_v2)

    override fun getMessage(context: Context) =
        context.expandTemplate(R.string.push_notification_learning_path_mandatory_due_date_passed_message_v2) {
            replaceTo("title", contentTitle)
        }
}
