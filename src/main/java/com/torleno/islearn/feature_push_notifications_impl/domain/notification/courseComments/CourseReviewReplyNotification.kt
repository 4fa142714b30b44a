/*
 * Builds the push notification for a reply to a course review, carrying the course, review and
 * comment ids into a CourseComments route. Title and message text are resolved from resources
 * through the supplied Context. The message fills in the reply text and an author name formatted
 * from first and last name, falling back to the login.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.courseComments

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class CourseReviewReplyNotification(
    override val userUid: String,
    courseId: String,
    reviewId: String,
    commentId: String,
    private val commentText: String,
    private val authorFirstName: String?,
    private val authorLastName: String?,
    private val authorLogin: String
) :
    PushNotification(type = PushNotificationType.CourseComments.COURSE_REVIEW_REPLY) {
    /**
     * The id comes from the comment id's hashCode, so repeated pushes for one comment share an id,
     * and it may be negative.
     */
    override val id: Int = commentId.hashCode()

    override val route: PushNotificationRoute.CourseComments =
        PushNotificationRoute.CourseComments(
            contentId = courseId,
            reviewId = reviewId,
            commentId = commentId
        )

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_course_comments_message_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // expandTemplateToString already yields a String, so no toString call is needed here. The
        // placeholders filled are author_name and text.
        return context.expandTemplateToString(R.string.push_course_comments_message) {
            replaceTo("author_name", getUserName(context))
            replaceTo("text", commentText)
        }
    }

    // Falls back to the login when the formatted first/last name is blank
    private fun getUserName(context: Context): String {
        val fullName = context.expandTemplateToString(com.torleno.islearn.coreres.R.string.user_name_order) {
            // A null name maps to an empty string after trimming, so a missing first or last name
            // leaves its placeholder empty instead of failing.
            replaceTo("first", authorFirstName?.trim() ?: "")
            replaceTo("last", authorLastName?.trim() ?: "")
        }
        return if (fullName.isBlank()) authorLogin else fullName
    }

}
