/*
 * Builds an open thread's item list from a loaded page of replies and the first-level item they
 * belong to. Reply fields shared with top-level comments come from SummaryItemsMapper, with
 * replying switched off for every reply when the root comment is deleted, and names are read from
 * string resources through the injected Context.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping

import android.content.Context
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import javax.inject.Inject

/**
 * A thread: its root comment on top, then the replies; a reply that answers another reply names
 * that reply's author.
 */
internal class SecondLevelItemsMapper @Inject constructor(
    private val summaryItemsMapper: SummaryItemsMapper,
    private val context: Context,
) {
    fun asItems(data: ReplyList, contentId: ContentId, comment: CommentItem.FirstLevelItem): List<CommentItem> {
        val isReplyEnabled = !comment.summary.isDeleted
        val replies = data.replies.map { reply ->
            val replyToAuthor = data.authors.firstOrNull { it.id == reply.replyToAuthorId }
            // The target name comes from the author whose id equals replyToAuthorId: if the filled
            // name template is blank, as with both names null, the login is used, and if no such
            // author is in data.authors, the deleted-user string. showReplyToAuthorName is false
            // for a direct answer to the root, where replyToCommentId equals rootCommentId.
            CommentItem.SecondLevelItem(
                id = reply.id,
                summary = summaryItemsMapper.map(reply.commentSummary, data.authors, contentId, isReplyEnabled),
                replyToCommentId = reply.replyToCommentId,
                replyToAuthorName = replyToAuthor?.let { author ->
                    context.resources.expandTemplateToString(R.string.user_name_order) {
                        replaceTo("first", author.firstName.orEmpty())
                        replaceTo("last", author.lastName.orEmpty())
                    }.ifBlank { author.login }
                } ?: context.getString(R.string.user_deleted),
                rootCommentId = reply.rootCommentId,
                showReplyToAuthorName = reply.replyToCommentId != reply.rootCommentId,
            )
        }
        // The root item is a copy with showRepliesCount false, so the thread list holds at least
        // that one item even when data.replies is empty.
        return listOf(comment.copy(showRepliesCount = false)) + replies
    }
}
