/*
 * Gson shapes for a news item's first-level comments. The comments and their authors come as two
 * separate lists, and each comment names its author by authorId.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments.json

import com.google.gson.annotations.SerializedName

/**
 * A news item's first-level comments with their authors.
 */
internal data class NewsCommentsListJsonResponse(
    @SerializedName("comments")
    val comments: List<CommentItemJson>,
    @SerializedName("authors")
    val authors: List<AuthorJson>,
) {
    /**
     * One comment. is_deleted arrives as markedDeleted, so a deleted comment is still an entry,
     * and its text may be null. additionDate stays the portal's unparsed text, and reactions may
     * be absent.
     */
    data class CommentItemJson(
        @SerializedName("comment_id")
        val commentId: String,
        @SerializedName("author_id")
        val authorId: String,
        @SerializedName("text")
        val text: String?,
        @SerializedName("is_deleted")
        val markedDeleted: Boolean,
        @SerializedName("is_edited")
        val edited: Boolean,
        @SerializedName("reply_count")
        val replyCount: Int,
        @SerializedName("addition_date")
        val additionDate: String,
        @SerializedName("reactions_data")
        val reactionsData: ReactionsDataJson?,
    )
}
