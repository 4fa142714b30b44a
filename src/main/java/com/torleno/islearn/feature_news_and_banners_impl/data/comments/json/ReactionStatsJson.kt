/*
 * One reaction type and how many of that reaction a comment has.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments.json

import com.google.gson.annotations.SerializedName

internal data class ReactionStatsJson(
    @SerializedName("type")
    val type: String,
    @SerializedName("count")
    val count: Int,
)
