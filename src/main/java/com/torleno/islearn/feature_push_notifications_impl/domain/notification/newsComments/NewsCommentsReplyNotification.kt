/*
 * Models a reply to a news comment. The constructor receives the ids, the reply text and the
 * author's names, and the id and route are derived from them. getMessage fills a template with the
 * author's display name and the reply text. The display name comes from getUserName, which falls
 * back to the login when the names expand to blank text.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.newsComments

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class NewsCommentsReplyNotification(
    override val userUid: String,
    private val newsItemId: String,
    private val rootCommentId: String,
    private val replyCommentId: String,
    private val replyCommentText: String,
    private val replyAuthorFirstName: String?,
    private val replyAuthorLastName: String?,
    private val replyAuthorLogin: String,
) : PushNotification(type = PushNotificationType.NewsComments.NEWS_ITEM_COMMENT_REPLY) {

    /**
     * Derived from the reply comment id, so two objects for the same reply get equal ids;
     * different replies can still collide, since hashCode is not unique.
     */
    override val id = replyCommentId.hashCode()

    /**
     * A getter, so each read builds a fresh route carrying the news item, root comment and reply
     * ids in that order.
     */
    override val route: PushNotificationRoute
        get() = PushNotificationRoute.NewsComments(newsItemId, rootCommentId, replyCommentId)

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_news_comments_message_title)
    }

    override fun getMessage(context: Context): String {
        return context.expandTemplate(R.string.push_news_comments_message) {
            replaceTo("user_name", getUserName(context))
            replaceTo("text", replyCommentText)
        }.toString()
    }

    /**
     * Null names become empty strings and present names are trimmed before they fill the
     * name-order template; for first " Ann " and last null, the template gets "Ann" and "".
     */
    private fun getUserName(context: Context): String {
        val displayUserName = context.expandTemplate(com.torleno.islearn.coreres.R.string.user_name_order) {
            replaceTo("first", replyAuthorFirstName?.trim() ?: "")
            replaceTo("last", replyAuthorLastName?.trim() ?: "")
        }.toString()
        return displayUserName.ifBlank { replyAuthorLogin }
    }
}
