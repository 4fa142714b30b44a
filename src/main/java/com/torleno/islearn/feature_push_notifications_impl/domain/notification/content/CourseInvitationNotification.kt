/*
 * Builds the push notification that invites a user to a course or learning track. Title and
 * message strings are chosen by contentType, and the message also depends on whether a due date is
 * given. The id and route are fixed from contentId when the object is built; the text is resolved
 * later against whichever Context is passed in.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class CourseInvitationNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val dueDate: String?,
    private val contentType: ContentItemType
) : PushNotification(PushNotificationType.Default.COURSE_INVITATION) {
    /**
     * Long.hashCode xors the high and low 32 bits, so contentId 42 gives id 42. Notifications
     * built from the same contentId share an id.
     */
    override val id = contentId.hashCode()
    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    /**
     * These custom getters re-run the when on each read. LEARNING_TRACK selects the track strings,
     * and every other content type falls back to the course strings.
     */
    private val mTitleRes: Int get() = when (contentType) {
        ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_invitation_title
        else -> R.string.push_notification_course_invitation_title
    }
    private val mMessageRes: Int get() = when (contentType) {
        ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_invitation_message
        else -> R.string.push_notification_course_invitation_message
    }
    private val mMessageDueRes: Int get() = when (contentType) {
        ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_invitation_with_restriction_message
        else -> R.string.push_notification_course_invitation_with_restriction_message
    }

    override fun getTitle(context: Context) = context.getString(mTitleRes)

    /**
     * A null, empty or whitespace-only dueDate selects the plain template. Otherwise the
     * with-restriction template is used, and the due date is inserted as given.
     */
    override fun getMessage(context: Context) = if (dueDate.isNullOrBlank()) {
        context.expandTemplate(mMessageRes) {
            replaceTo("title", contentTitle)
        }
    } else {
        context.expandTemplate(mMessageDueRes) {
            replaceTo("title", contentTitle)
            replaceTo("due_date", dueDate)
        }
    }
}
