package com.torleno.islearn.feature_comments_api.domain.model

/**
 * The user's own reaction, if any, and the count of each reaction type.
 */
data class ReactionsData(
    val selectedEmojiType: EmojiType?,
    val reactionStats: List<ReactionStats>,
)
