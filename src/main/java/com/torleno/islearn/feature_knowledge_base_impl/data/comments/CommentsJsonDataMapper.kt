/*
 * Converts JSON comment lists, reply lists and a comment id into the comments API domain models.
 * Each list mapper converts its items and its author list independently. Comments therefore point
 * to authors only through AuthorId values, and nothing checks that a matching author exists. Both
 * summary builders parse additionDate with ZonedDateTimeUtils and fall back to the current time
 * when it yields null, so an unparseable date shows up as the moment of mapping.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.comments

import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_comments_api.domain.model.Author
import com.torleno.islearn.feature_comments_api.domain.model.AuthorId
import com.torleno.islearn.feature_comments_api.domain.model.Comment
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.CommentSummary
import com.torleno.islearn.feature_comments_api.domain.model.Reply
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.json.AuthorJson
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.json.CommentIdJson
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.json.CommentsListJson
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.json.ReplyListJson

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

class CommentsJsonDataMapper @Inject constructor() {

    fun mapComments(json: CommentsListJson): CommentList =
        CommentList(
            comments = json.comments.map { it.asDomain() },
            authors = json.authors.map { it.asDomain() }
        )

    /**
     * The JSON field is named comments, but here it holds reply items, each mapped with the
     * ReplyCommentJson overload of asDomain.
     */
    fun mapReplies(json: ReplyListJson): ReplyList =
        ReplyList(
            replies = json.comments.map { it.asDomain() },
            authors = json.authors.map { it.asDomain() }
        )

    fun mapCommentId(json: CommentIdJson) = CommentId(json.id)

    private fun CommentsListJson.CommentItemJson.asDomain() = Comment(
        id = CommentId(commentId),
        commentSummary = asSummary()
    )

    /**
     * Keeps three separate ids for threading: the comment replied to, that comment's author and
     * the root comment, so a reply to a reply keeps both its direct target and its thread root.
     */
    private fun ReplyListJson.ReplyCommentJson.asDomain() = Reply(
        id = CommentId(id),
        replyToCommentId = CommentId(replyToCommentId),
        replyToAuthorId = AuthorId(replyToAuthorId),
        rootCommentId = CommentId(rootCommentId),
        commentSummary = asSummary()
    )

    // Arguments: author, text, deleted, edited, replies count, addition date, trailing null
    private fun ReplyListJson.ReplyCommentJson.asSummary() =
        CommentSummary(
            AuthorId(authorId),
            text,
            isDeleted,
            isEdited,
            0,
            ZonedDateTimeUtils.parseZonedDateTime(additionDate) ?: ZonedDateTime.now(),
            null
        )

    /**
     * Passes the server's replyCount, unlike the reply summary, which always uses 0; a comment
     * with 3 replies gets a summary that reports 3.
     */
    private fun CommentsListJson.CommentItemJson.asSummary() =
        CommentSummary(
            AuthorId(authorId),
            text,
            isDeleted,
            isEdited,
            replyCount,
            ZonedDateTimeUtils.parseZonedDateTime(additionDate) ?: ZonedDateTime.now(),
            null
        )

    private fun AuthorJson.asDomain() = Author(
        id = AuthorId(authorId),
        firstName = firstName,
        lastName = lastName,
        login = login,
        avatarUrl = avatarUrl
    )
}
