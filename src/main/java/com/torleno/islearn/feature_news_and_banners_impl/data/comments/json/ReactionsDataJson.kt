package com.torleno.islearn.feature_news_and_banners_impl.data.comments.json

import com.google.gson.annotations.SerializedName

/**
 * A comment's reactions: the user's own, and how many there are of each.
 */
internal data class ReactionsDataJson(
    @SerializedName("selected_emoji_type")
    val selectedEmojiType: String?,
    @SerializedName("reaction_stats")
    val reactionStats: List<ReactionStatsJson>,
)
