/*
 * Builds the notification that invites a user to a course or learning track. The content type
 * chooses both the title and the message resources, and the message switches to a variant with a
 * due date when a usable one is given. The id mixes userId and contentId, unlike the sibling
 * notifications that use contentId alone. For userId 2 and contentId 5 it is 2 * 31 + 5 = 67, and
 * the hash of that Long is still 67.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class CourseInvitationNotification(
  override val userId: Long,
  private val contentId: Long,
  private val contentTitle: String,
  private val dueDate: String?,
  private val contentType: ContentItemType
) : PushNotification() {

  /**
   * The id is keyed by user and content. Each invitation to one user carries its own id,
   * according to the course or track it is for.
   */
  override val id: Int = (userId * 31 + contentId).hashCode()
  override val tag: String = NotificationType.COURSE_INVITATION.name

  private val titleRes: Int
    get() = when (contentType) {
      ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_invitation_title
      else -> R.string.push_notification_course_invitation_title
    }

  private val messageRes: Int
    get() = when (contentType) {
      ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_invitation_message
      else -> R.string.push_notification_course_invitation_message
    }

  private val messageDueRes: Int
    get() = when (contentType) {
      ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_invitation_with_restriction_message
      else -> R.string.push_notification_course_invitation_with_restriction_message
    }

  override fun getTitle(context: Context): String = context.getString(titleRes)

  override fun getMessage(context: Context): CharSequence =
    when {
      // A dueDate that is null, empty or whitespace-only, such as " ", selects the plain message,
      // which fills only the title placeholder.
      dueDate.isNullOrBlank() ->
        context.expandTemplate(messageRes) {
          replaceTo("title", contentTitle)
        }

      else ->
        context.expandTemplate(messageDueRes) {
          replaceTo("title", contentTitle)
          // dueDate is known to be non-null in this branch because isNullOrBlank returned false,
          // so it can be passed without a null check.
          replaceTo("due_date", dueDate)
        }
    }

  override fun getRoute() = NotificationRoute.ContentInfo(
    contentId = contentId,
    isPreview = false,
    contentTitle = contentTitle
  )
}
