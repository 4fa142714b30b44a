/*
 * Builds the push notification telling an appraisal reviewer that they have reviews, opening the
 * argument-free EmployeeAppraisal route. The message inserts the given name into a resource
 * template, while the title is a fixed string.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.employeeAppraisal

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class AppraisalReviewerHasReviewsPushNotification(
    override val userId: Long,
    private val name: String,
) : PushNotification(type = PushNotificationType.EmployeeAppraisal.APPRAISAL_REVIEWER_HAS_REVIEWS) {

    override val route = PushNotificationRoute.EmployeeAppraisal

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_appraisal_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // The expanded template is returned as it is rather than converted with toString, so
        // whatever CharSequence it produces reaches the caller unchanged.
        return context.expandTemplate(R.string.push_notification_appraisal_reviewer_has_reviews_description) {
            replaceTo("name", name)
        }
    }
}
