/*
 * Gson model of one comment on a review, where each SerializedName maps a snake_case key to a
 * property. Only text is declared nullable, and ids and additionDate stay raw strings with no
 * parsing here.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.json

import com.google.gson.annotations.SerializedName

data class ReviewCommentJson(
    @SerializedName("comment_id")
    val commentId: String,
    @SerializedName("author_id")
    val authorId: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("reply_to_comment_id")
    val replyToCommentId: String,
    @SerializedName("reply_to_comment_author_id")
    val replyToCommentAuthorId: String,
    @SerializedName("marked_deleted")
    val markedDeleted: Boolean,
    @SerializedName("edited")
    val edited: Boolean,
    @SerializedName("addition_date")
    val additionDate: String
)
