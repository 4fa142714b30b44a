/*
 * Models a push notification about a reply to a comment on knowledge-base content. Display text is
 * built from string templates. The title carries the content title, and the message combines the
 * reply author's name with the reply text. The id and the route come from the comment and content
 * ids passed to the constructor.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.knowledgeBase

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class KnowledgeBaseCommentsReplyNotification(
    override val userUid: String,
    private val contentId: String,
    private val contentTitle: String,
    private val rootCommentId: String,
    private val replyCommentId: String,
    private val replyCommentText: String,
    private val replyAuthorFirstName: String?,
    private val replyAuthorLastName: String?,
    private val replyAuthorLogin: String)
    : PushNotification(PushNotificationType.KnowledgeBaseComments.KB_CONTENT_COMMENT_REPLY) {

    /**
     * Derived from the reply id rather than the content or root comment id, so two replies in the
     * same thread get ids from different strings.
     */
    override val id: Int = replyCommentId.hashCode()
    /**
     * This is a getter, so a new route object is built on each access. It points at the reply
     * inside its root comment's thread on the given content.
     */
    override val route: PushNotificationRoute get() =
        PushNotificationRoute.KbMaterialComments(contentId, rootCommentId, replyCommentId)

    override fun getTitle(context: Context): CharSequence =
        context.expandTemplate(R.string.push_knowledge_base_comments_new_reply_title) {
            replaceTo("title", contentTitle)
        }

    override fun getMessage(context: Context): String =
        context.expandTemplate(R.string.push_news_comments_message) {
            replaceTo("user_name", getUserName(context))
            replaceTo("text", replyCommentText)
        }.toString()

    /**
     * Names are trimmed before they are substituted, so whitespace-only names count as empty.
     */
    private fun getUserName(context: Context): String {
        val userName = context.expandTemplate(com.torleno.islearn.coreres.R.string.user_name_order) {
            replaceTo("first", replyAuthorFirstName?.trim() ?: "")
            replaceTo("last", replyAuthorLastName?.trim() ?: "")
        }.toString()
        // If the expanded template is blank, for example when both name parts are null or
        // whitespace, the login is shown instead.
        return userName.ifBlank { replyAuthorLogin }
    }
}
