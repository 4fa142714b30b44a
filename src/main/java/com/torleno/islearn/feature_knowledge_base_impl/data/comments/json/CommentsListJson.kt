/*
 * Gson model of the comment list response. Authors come in a separate list, so each
 * CommentItemJson is joined to its author by authorId instead of nesting the author.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.comments.json

import com.google.gson.annotations.SerializedName

/** A material's first-level comments with their authors. */
class CommentsListJson(
    @SerializedName("comments")
    val comments: List<CommentItemJson>,
    @SerializedName("authors")
    val authors: List<AuthorJson>,
) {
    /**
     * One first-level comment. replyCount counts its replies, which are fetched separately through
     * the replies path. additionDate stays a raw string.
     */
    class CommentItemJson(
        @SerializedName("comment_id")
        val commentId: String,
        @SerializedName("author_id")
        val authorId: String,
        @SerializedName("text")
        val text: String?,
        @SerializedName("is_deleted")
        val isDeleted: Boolean,
        @SerializedName("is_edited")
        val isEdited: Boolean,
        @SerializedName("reply_count")
        val replyCount: Int,
        @SerializedName("addition_date")
        val additionDate: String,
    )
}
