/*
 * Compares two comment rows for the comments list. areItemsTheSame decides whether two rows are
 * the same comment. getDiff lists which groups of fields changed, as CommentaryDiff markers, and
 * SummaryCommentViewHolder uses them to decide whether to rebind.
 */
package com.torleno.islearn.feature_comments_impl.ui.listAdapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentaryDiff.SummaryDiff

internal class CommentaryDiffUtil : BaseDiffUnit<CommentItem, CommentaryDiff>() {

    /**
     * A row keeps its identity only when both type and id match, so the same id under another type
     * counts as a new item.
     */
    override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean =
        oldItem.type == newItem.type && oldItem.id == newItem.id

    /**
     * Each differing field adds its marker in this fixed order. For example, an edit that changes
     * text and sets isEdited yields [TEXT, IS_EDITED]. An empty list means none of the tracked
     * fields differ.
     */
    override fun getDiff(oldItem: CommentItem, newItem: CommentItem): List<CommentaryDiff> {
        val old = oldItem.summary
        val new = newItem.summary
        return buildList {
            if (old.text != new.text) add(SummaryDiff.TEXT)
            if (old.isDeleted != new.isDeleted) add(SummaryDiff.IS_DELETED)
            if (old.isEdited != new.isEdited) add(SummaryDiff.IS_EDITED)
            if (old.passedTime != new.passedTime) add(SummaryDiff.ADDITION_DATE)
            if (old.emojiTrayState != new.emojiTrayState) add(SummaryDiff.REACTIONS)
            if (old.selectMode != new.selectMode) add(SummaryDiff.IS_SELECTED)
            if (old.reactionButtonState != new.reactionButtonState) add(SummaryDiff.USER_REACTION)
            if (old.isReplyEnabled != new.isReplyEnabled) add(SummaryDiff.IS_REPLY_ENABLED)
            // A change to either the author or the userIsAuthor flag adds a single AUTHOR marker.
            if (old.author != new.author || old.userIsAuthor != new.userIsAuthor) add(SummaryDiff.AUTHOR)
            // Level-specific markers are added only when both items are the same level, so a row
            // that switches level gets none of them.
            if (oldItem is CommentItem.FirstLevelItem && newItem is CommentItem.FirstLevelItem &&
                (oldItem.repliesCount != newItem.repliesCount || oldItem.showRepliesCount != newItem.showRepliesCount)
            ) add(CommentaryDiff.FirstLevelDiff.REPLIES_COUNT)
            if (oldItem is CommentItem.SecondLevelItem && newItem is CommentItem.SecondLevelItem &&
                (oldItem.replyToAuthorName != newItem.replyToAuthorName || oldItem.showReplyToAuthorName != newItem.showReplyToAuthorName)
            ) add(CommentaryDiff.SecondLevelDiff.REPLY_TO_AUTHOR_NAME)
        }
    }
}
