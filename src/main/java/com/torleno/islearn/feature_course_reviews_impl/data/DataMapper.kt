/*
 * Turns a portal comments response into domain comments and attaches each comment's author from
 * the same response. map first builds an author table keyed by user id, marking the signed-in
 * user's entry, then converts the comments in their response order.
 */
package com.torleno.islearn.feature_course_reviews_impl.data

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.json.CommentsListResponseJson
import com.torleno.islearn.feature_course_reviews_impl.domain.CommentId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewComment
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewCommentAuthor
import javax.inject.Inject

/**
 * The comments of a review as the portal sends them, each with its author; a comment whose date
 * can't be read is dated now.
 */
class DataMapper @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
    private val userProvider: IUserProvider,
) {
    fun map(json: CommentsListResponseJson): List<ReviewComment> {
        // Read once per call, so every author in this response is compared with the same signed-in
        // user.
        val userUid = userProvider.user.uid?.value
        // If two users share an id, the later one wins in the table.
        val authors = json.users.associate {
            // An author counts as the current user only when their id equals the signed-in user's
            // uid value.
            it.id to ReviewCommentAuthor(it.id, it.firstName, it.lastName, it.login, it.avatarUrl, it.id == userUid)
        }
        // A comment whose authorId is not among the response's users gets a null author, and a
        // missing text becomes an empty string.
        return json.comments.map {
            ReviewComment(
                id = CommentId(it.commentId),
                text = it.text.orEmpty(),
                replyToCommentId = CommentId(it.replyToCommentId),
                replyToCommentAuthorId = it.replyToCommentAuthorId,
                isDeleted = it.markedDeleted,
                isEdited = it.edited,
                additionDate = ZonedDateTimeUtils.parseZonedDateTime(it.additionDate) ?: dateProvider.currentZonedDateTime(),
                author = authors[it.authorId],
            )
        }
    }
}
