/*
 * Builds a push notification asking the user to rate a course, naming the course in its message
 * and opening that content's info screen when followed. Id and tag are fixed by the enum constant,
 * so each such notification shares them whatever the content.
 */
package com.torleno.islearn.notifications.domain.notification.review

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class RateCourseNotification(
        override val userId: Long,
        private val contentId: Long,
        private val contentTitle: String
) : PushNotification() {

    override val id = NotificationType.ASK_USER_FOR_COURSE_REVIEW.ordinal
    override val tag = NotificationType.ASK_USER_FOR_COURSE_REVIEW.name

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.rate_the_course)

    override fun getMessage(context: Context): CharSequence = prepareMessage(contentTitle, context)

    override fun getRoute(): NotificationRoute = NotificationRoute.ContentInfo(contentId, false, contentTitle)

    private fun prepareMessage(title: String, context: Context): String {
        // The template's "title" placeholder is replaced with the given title, and the result is
        // turned into a String.
        return context.expandTemplate(R.string.push_notification_ask_user_for_course_review) {
            replaceTo("title", title)
        }.toString()
    }
}
