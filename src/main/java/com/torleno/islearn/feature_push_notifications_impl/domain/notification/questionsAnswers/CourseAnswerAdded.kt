/*
 * Builds the push sent when an answer is added in a course's questions and answers: the generic
 * title resource, a message naming the course and the user, and a route that opens the specific
 * answer inside that course.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.questionsAnswers

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class CourseAnswerAdded(
    override val userUid: String?,
    override val userId: Long?,
    private val courseId: String,
    private val answerId: String,
    private val userName: String,
    private val courseTitle: String,
) : PushNotification(PushNotificationType.QuestionsAnswers.COURSE_ANSWER_ADDED) {
    /**
     * Built anew on each read from courseId and answerId; both are non-null Strings, so the route
     * never lacks a target.
     */
    override val route: PushNotificationRoute
        get() = PushNotificationRoute.QuestionsAnswers(courseId, answerId)

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.default_push_title)

    /**
     * The course_title and user_name placeholders in the template resource are filled from the
     * constructor values, and the result is flattened to a String.
     */
    override fun getMessage(context: Context): CharSequence = context.expandTemplate(R.string.push_questions_answers_message) {
        replaceTo("course_title", courseTitle)
        replaceTo("user_name", userName)
    }.toString()
}
