/*
 * Gson shapes for the replies in one comment's thread. The authors come as a separate list, and
 * each reply names its author by authorId.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments.json

import com.google.gson.annotations.SerializedName

/**
 * The replies of one comment's thread with their authors.
 */
internal data class NewsReplyListJsonResponse(
    @SerializedName("comments")
    val comments: List<ReplyCommentJson>,
    @SerializedName("authors")
    val authors: List<AuthorJson>,
) {
    /**
     * One reply. Its own id comes under the key id, not comment_id as for a first-level comment.
     * It also names the comment and author it answers and the thread's root comment, so a reply to
     * a reply keeps both links.
     */
    data class ReplyCommentJson(
        @SerializedName("id")
        val id: String,
        @SerializedName("reply_to_comment_id")
        val replyToCommentId: String,
        @SerializedName("reply_to_author_id")
        val replyToAuthorId: String,
        @SerializedName("root_comment_id")
        val rootCommentId: String,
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
