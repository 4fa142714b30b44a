/*
 * Reaction button data for one comment: an optional selected emoji type, the list of reaction
 * stats and a visibility flag.
 */
package com.torleno.islearn.feature_comments_impl.presentation.state

import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats

internal data class ReactionButtonState(
    val selectedType: EmojiType?,
    val allReactions: List<ReactionStats>,
    val isVisible: Boolean
)
