/*
 * Builds a fixed-text push notification telling an appraisal reviewer that they have blank
 * questionnaires. It carries only the user id and opens the EmployeeAppraisal route, with title
 * and message read from string resources.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.employeeAppraisal

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class AppraisalReviewerHasBlankQuestionnairesPushNotification(
    override val userId: Long
) : PushNotification(type = PushNotificationType.EmployeeAppraisal.APPRAISAL_REVIEWER_HAS_BLANK_QUESTIONNAIRES) {

    /**
     * The route takes no arguments, so every such notification opens the same destination.
     */
    override val route: PushNotificationRoute.EmployeeAppraisal =
        PushNotificationRoute.EmployeeAppraisal

    /**
     * This uses the same title resource as AppraisalReviewerHasReviewsPushNotification; only the
     * message differs.
     */
    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_appraisal_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.getString(R.string.push_notification_appraisal_reviewer_has_blank_questionnaires_description)
    }
}
