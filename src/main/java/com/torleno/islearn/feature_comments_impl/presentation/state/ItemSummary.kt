/*
 * Display data for one comment row: text, author, reactions, timing and flags. CommentsState
 * searches selectMode to find the comment being edited or replied to.
 */
package com.torleno.islearn.feature_comments_impl.presentation.state

import com.torleno.islearn.feature_comments_api.domain.model.Author

internal data class ItemSummary(
    val text: String,

    val author: Author?,

    val emojiTrayState: EmojiTrayState?,

    val reactionButtonState: ReactionButtonState,

    val isReplyEnabled: Boolean,

    val passedTime: String,

    val isEdited: Boolean,

    val isDeleted: Boolean,

    val selectMode: SelectMode,

    val userIsAuthor: Boolean
) {

    enum class SelectMode {
        NONE,
        EDIT,
        REPLY,
        SELECT
    }
}
