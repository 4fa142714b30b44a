package com.torleno.islearn.feature_news_and_banners_impl.data.comments.json

import com.google.gson.annotations.SerializedName

/**
 * The id the portal gave a new comment or reply.
 */
internal data class CommentIdJsonResponse(
    @SerializedName("id")
    val id: String,
)
