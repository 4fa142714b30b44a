/*
 * How many reactions of one emoji type there are.
 */
package com.torleno.islearn.feature_comments_api.domain.model

data class ReactionStats(
    val type: EmojiType,
    val count: Int,
)
