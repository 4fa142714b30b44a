/*
 * Builds the push notification telling a grader that a learner submitted a new homework attempt.
 * The message template gets the learner's display name and the assignment name, while the title is
 * an empty string. The display name comes from the user_name_order template filled with the
 * trimmed first and last names. The route carries the assignment name, assignment id and
 * enrollment id.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.homework

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

/**
 * userUid is a String here, unlike the Long userId taken by the other notifications in this
 * package tree.
 */
class NewHomeworkAttemptToGradeNotification(
    override val userUid: String,
    private val learnerFirstName: String?,
    private val learnerLastName: String?,
    private val learnerLogin: String,
    private val assignmentName: String,
    private val assignmentId: String,
    private val enrollmentId: String
) : PushNotification(PushNotificationType.AssignmentAssessment.HOMEWORK_NEW_ATTEMPT) {

    override fun getTitle(context: Context): String {
        return ""
    }

    override fun getMessage(context: Context): String {
        return context.expandTemplateToString(R.string.push_homework_new_attempt) {
            replaceTo(
                "name",
                getUserName(context)
            )
            replaceTo("assignment_name", assignmentName)
        }
    }

    /**
     * A getter, so every read builds a new route.
     */
    override val route: PushNotificationRoute
        get() = PushNotificationRoute.NewAssignmentAttemptToGrade(
            assignmentName = assignmentName,
            assignmentId = assignmentId,
            enrollmentId = enrollmentId
        )

    // Falls back to the login when both name parts are blank.
    private fun getUserName(context: Context): String {
        return context.expandTemplate(com.torleno.islearn.coreres.R.string.user_name_order) {
            // A null name part becomes an empty string and surrounding spaces are trimmed, so "
            // Ann " and null reach the template as "Ann" and "".
            replaceTo("first", learnerFirstName?.trim() ?: "")
            replaceTo("last", learnerLastName?.trim() ?: "")
        }
            .toString()
            .takeIf { it.isNotBlank() }
            ?: learnerLogin
    }

}
