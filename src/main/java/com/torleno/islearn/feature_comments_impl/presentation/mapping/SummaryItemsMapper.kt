/*
 * Fills the ItemSummary shared by first-level items and replies from one comment summary, using
 * three injected sources: the comments source for the content, which says whether reactions are
 * on, the date mapper for the elapsed-time text, and the current user for the authorship flag.
 * Reaction stats with a zero count are filtered out before the tray or the button sees them.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping

import com.torleno.islearn.coreutils.DateMapper
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_comments_api.domain.model.Author
import com.torleno.islearn.feature_comments_api.domain.model.CommentSummary
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_impl.presentation.CommentsSourceProvider
import com.torleno.islearn.feature_comments_impl.presentation.state.EmojiTrayState
import com.torleno.islearn.feature_comments_impl.presentation.state.ItemSummary
import com.torleno.islearn.feature_comments_impl.presentation.state.ReactionButtonState
import javax.inject.Inject

/**
 * The part of a list item that first-level comments and replies share.
 */
internal class SummaryItemsMapper @Inject constructor(
    private val userProvider: IUserProvider,
    private val dateMapper: DateMapper,
    private val commentsSourceProvider: CommentsSourceProvider,
) {
    fun map(
        summary: CommentSummary,
        authors: List<Author>,
        contentId: ContentId,
        isReplyEnabled: Boolean = true,
    ): ItemSummary {
        val isReactionsEnabled = commentsSourceProvider.get(contentId).isReactionsEnabled
        // Null reactions data gives an empty list. Example: counts 3, 0 and 5 keep 3 and 5, so the
        // tray lists the type with 5 first and a total of 8.
        val stats = summary.reactionsData?.reactionStats.orEmpty().filter { it.count > 0 }
        // With reactions off the tray is null and the button hidden; a deleted comment also hides
        // the button and cannot be replied to, whatever isReplyEnabled says. Every mapped item
        // starts unselected.
        return ItemSummary(
            text = summary.text.orEmpty(),
            author = authors.firstOrNull { it.id == summary.authorId },
            emojiTrayState = EmojiTrayState(
                emojis = stats.sortedByDescending { it.count }.map { it.type },
                count = stats.sumOf { it.count },
            ).takeIf { isReactionsEnabled },
            reactionButtonState = ReactionButtonState(
                selectedType = summary.reactionsData?.selectedEmojiType,
                allReactions = stats,
                isVisible = isReactionsEnabled && !summary.isDeleted,
            ),
            isReplyEnabled = isReplyEnabled && !summary.isDeleted,
            passedTime = dateMapper.map(summary.additionDate),
            isEdited = summary.isEdited,
            isDeleted = summary.isDeleted,
            selectMode = ItemSummary.SelectMode.NONE,
            userIsAuthor = summary.authorId.id == userProvider.getUser().uid?.value,
        )
    }
}
