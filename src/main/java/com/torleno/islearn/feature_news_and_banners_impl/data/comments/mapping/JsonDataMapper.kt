/*
 * Converts the comment, reply, author and comment-id responses, already parsed from JSON, into the
 * comments API domain model. Each public map function takes one response and hands each item to a
 * private extension function. Comments and replies get a CommentSummary built by the same
 * field-by-field copy. Optional reaction data is converted by resolving emoji id strings against
 * EmojiType. The mapper holds no state, so its functions can be called in any order and reused.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments.mapping

import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_comments_api.domain.model.Author
import com.torleno.islearn.feature_comments_api.domain.model.AuthorId
import com.torleno.islearn.feature_comments_api.domain.model.Comment
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.CommentSummary
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_api.domain.model.ReactionsData
import com.torleno.islearn.feature_comments_api.domain.model.Reply
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.AuthorJson
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.CommentIdJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.NewsCommentsListJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.NewsReplyListJsonResponse
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.ReactionStatsJson
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.json.ReactionsDataJson
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Has no dependencies, so injection only needs this empty constructor.
 */
internal class JsonDataMapper
@Inject
constructor() {

    // Keeps both lists in the order received; authors stay a separate list, and a comment refers
    // to its author only through the AuthorId in its summary.
    fun mapComments(json: NewsCommentsListJsonResponse): CommentList =
        CommentList(
            comments = json.comments.map { it.asDomain() },
            authors = json.authors.map { it.asDomain() },
        )

    // Reads the response's comments list but yields Reply objects, because each item there is a
    // ReplyCommentJson.
    fun mapReplies(json: NewsReplyListJsonResponse): ReplyList =
        ReplyList(
            replies = json.comments.map { it.asDomain() },
            authors = json.authors.map { it.asDomain() },
        )

    // Wraps the raw id with no checks, so whatever the response holds becomes the CommentId.
    fun mapCommentId(json: CommentIdJsonResponse): CommentId = CommentId(json.id)

    // Each raw id is wrapped in its typed class. This gives a reply links to the comment it
    // answers, to that comment's author and to the thread root.
    private fun NewsReplyListJsonResponse.ReplyCommentJson.asDomain(): Reply =
        Reply(
            id = CommentId(id),
            replyToCommentId = CommentId(replyToCommentId),
            replyToAuthorId = AuthorId(replyToAuthorId),
            rootCommentId = CommentId(rootCommentId),
            commentSummary = asReplySummary(),
        )

    // Top-level comments carry only their own id plus the summary, without the reply links.
    private fun NewsCommentsListJsonResponse.CommentItemJson.asDomain(): Comment =
        Comment(
            id = CommentId(commentId),
            commentSummary = asCommentSummary(),
        )

    // A missing reactionsData stays null in the summary instead of becoming an empty
    // ReactionsData.
    private fun NewsReplyListJsonResponse.ReplyCommentJson.asReplySummary() =
        CommentSummary(
            authorId = AuthorId(authorId),
            text = text,
            isDeleted = markedDeleted,
            isEdited = edited,
            replyCount = replyCount,
            additionDate = ZonedDateTimeUtils.parseZonedDateTime(additionDate) ?: ZonedDateTime.now(), // TODO: handle parse error
            reactionsData = reactionsData?.asDomain(),
        )

    // Renames markedDeleted to isDeleted and edited to isEdited; other fields are copied as they
    // are.
    private fun NewsCommentsListJsonResponse.CommentItemJson.asCommentSummary() =
        CommentSummary(
            authorId = AuthorId(authorId),
            text = text,
            isDeleted = markedDeleted,
            isEdited = edited,
            replyCount = replyCount,
            additionDate = ZonedDateTimeUtils.parseZonedDateTime(additionDate) ?: ZonedDateTime.now(), // TODO: handle parse error
            reactionsData = reactionsData?.asDomain(),
        )

    // Copies every author field unchanged, with only the id wrapped in AuthorId.
    private fun AuthorJson.asDomain() =
        Author(
            id = AuthorId(authorId),
            firstName = firstName,
            lastName = lastName,
            login = login,
            avatarUrl = avatarUrl,
        )

    // Stats with an unknown emoji type are skipped
    private fun ReactionsDataJson.asDomain() =
        ReactionsData(
            selectedEmojiType = selectedEmojiType?.asEmojiType(),
            reactionStats = reactionStats.mapNotNull { it.asDomain() },
        )

    // Scans all EmojiType entries for one whose id equals this string; if none match, the result
    // is null.
    private fun String.asEmojiType() = EmojiType.values().firstOrNull { it.id == this }

    // The count is copied unchanged; a null here is what lets mapNotNull in the caller drop the
    // entry.
    private fun ReactionStatsJson.asDomain(): ReactionStats? =
        type
            .asEmojiType()
            ?.let {
                ReactionStats(
                    type = it,
                    count = count,
                )
            }
}
