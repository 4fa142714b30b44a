/*
 * Builds the invitation to a learning path, linking to its content info by contentId. getMessage
 * picks one of three templates based on which of dueDate and dueDateChapterNum are non-blank. A
 * deadline, or a deadline tied to a chapter, appears only when those values are present.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class LearningPathInvitationNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val dueDate: String?,
    private val dueDateChapterNum: String?
) : PushNotification(
    type = PushNotificationType.Default.LEARNING_PATH_INVITATION
) {
    override val id = contentId.hashCode()
    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_learning_path_invitation_title_v2)

    /**
     * Both values must be non-blank to reach the chapter template. A set dueDate with chapter "3"
     * uses that template. A set dueDate with a blank chapter uses the plain deadline text. A blank
     * dueDate with chapter "3" gives the plain invitation, and the chapter is dropped.
     */
    override fun getMessage(context: Context) = when {
        dueDateChapterNum.isNullOrBlank() || dueDate.isNullOrBlank() -> {
            if (dueDate.isNullOrBlank()) {
                context.expandTemplate(R.string.push_notification_learning_path_invitation_message_v2) {
                    replaceTo("title", contentTitle)
                }
            } else {
                // This branch is reached only when dueDate is non-blank but dueDateChapterNum is
                // null or blank.
                context.expandTemplate(R.string.push_notification_learning_path_invitation_with_restriction_message_v2) {
                    replaceTo("title", contentTitle)
                    replaceTo("due_date", dueDate)
                }
            }
        }
        else -> {
            context.expandTemplate(R.string.push_notification_learning_path_invitation_with_restriction_for_chapter_message_v2) {
                replaceTo("title", contentTitle)
                replaceTo("chapter_number", dueDateChapterNum)
                replaceTo("due_date", dueDate)
            }
        }
    }
}
