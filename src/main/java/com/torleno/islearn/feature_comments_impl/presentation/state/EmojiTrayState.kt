package com.torleno.islearn.feature_comments_impl.presentation.state

import com.torleno.islearn.feature_comments_api.domain.model.EmojiType

/**
 * The reaction types a comment got, most frequent first, and how many reactions there are in all.
 */
internal data class EmojiTrayState(
    val emojis: List<EmojiType>,
    val count: Int,
)
