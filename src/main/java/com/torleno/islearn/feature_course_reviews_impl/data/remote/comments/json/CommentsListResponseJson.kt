package com.torleno.islearn.feature_course_reviews_impl.data.remote.comments.json

import com.google.gson.annotations.SerializedName

/**
 * The comments under a review, and the people who wrote them or were answered; an author missing
 * from users is a deleted user.
 */
data class CommentsListResponseJson(
    @SerializedName("comments") val comments: List<ReviewCommentJson>,
    @SerializedName("users") val users: List<CommentAuthorJson>,
)

data class CommentAuthorJson(
    @SerializedName("id") val id: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("login") val login: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
)
