/*
 * Applies a user's emoji reaction change to comments stored in CommentsCache, then rebuilds the
 * displayed item lists from the updated cache. setReaction chooses which lists to touch based on
 * the current page: first-level comments, replies under the open root comment, or both when the
 * root itself is reacted to. Each path reads a list from the cache, rewrites the summary of the
 * matching comment and writes the list back. It then passes the list to the first- or second-level
 * items mapper, so cached data and screen state change together.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping

import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentSummary
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_impl.data.CommentsCache
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import javax.inject.Inject

internal class ReactionMapper @Inject constructor(
    private val firstLevelItemsMapper: FirstLevelItemsMapper,
    private val secondLevelItemsMapper: SecondLevelItemsMapper,
    private val cache: CommentsCache
) {

    /**
     * This is a member extension, so callers need a ReactionMapper in scope to use it. A null
     * reaction clears the user's current one. A null id changes no comment, but the lists are
     * still rebuilt from the cache.
     */
    fun CommentsState.setReaction(id: CommentId?, reaction: EmojiType?): CommentsState {
        return when (currentPage) {
            CommentsState.Page.Comments -> {
                mapFirstLevel(this, id, reaction)
            }
            is CommentsState.Page.Replies -> {
                val pageCommentId = currentPage.commentId
                // When the reacted comment is the replies page's root, the first level is updated
                // first. mapSecondLevel then takes the root item from the already updated
                // firstLevelListState, so the replies screen shows the new reaction on the root.
                if (id == null || pageCommentId != id) {
                    mapSecondLevel(this, id, currentPage.commentId, reaction)
                } else {
                    mapSecondLevel(mapFirstLevel(this, id, reaction), id, currentPage.commentId, reaction)
                }
            }
        }
    }

    private fun mapFirstLevel(
        state: CommentsState,
        id: CommentId?,
        reaction: EmojiType?
    ): CommentsState {
        val firstLevelListState = state.firstLevelListState
        // If the cache holds no list for this content, nothing is written back and the first-level
        // items become empty.
        val commentsList = cache.getCommentsListOrNull(state.contentId)
        val comments = commentsList?.comments
            .orEmpty()
            .map { comment ->
                if (id != null && comment.id == id) {
                    comment.copy(
                        commentSummary = comment.commentSummary.setReactionToComment(reaction)
                    )
                } else {
                    comment
                }
            }
        val newCommentsList = commentsList?.copy(
            comments = comments
        )
        // The list is written to the cache before the items are rebuilt, so later setReaction
        // calls start from the changed counts.
        newCommentsList?.let {
            cache.updateCommentsList(state.contentId, it)
        }
        return state.copy(
            firstLevelListState = firstLevelListState.copy(
                items = newCommentsList?.let {
                    firstLevelItemsMapper.asItems(it, state.contentId)
                }.orEmpty()
            )
        )
    }

    private fun mapSecondLevel(
        state: CommentsState,
        id: CommentId?,
        rootCommentId: CommentId,
        reaction: EmojiType?
    ): CommentsState {
        val secondLevelListState = state.secondLevelListState
        val repliesList = cache.getRepliesListOrNull(state.contentId, rootCommentId)
        val replies = repliesList?.replies
            .orEmpty()
            .map { reply ->
                if (id != null && reply.id == id) {
                    reply.copy(commentSummary = reply.commentSummary.setReactionToComment(reaction))
                } else {
                    reply
                }
            }
        // The root item is taken from the current state so that the replies mapper can render it
        // together with its replies.
        val rootComment = state.firstLevelListState.items.firstOrNull {
            it.id == rootCommentId
        } as CommentItem.FirstLevelItem
        val newRepliesList = repliesList?.copy(
            replies = replies
        )
        newRepliesList?.let {
            cache.updateRepliesList(state.contentId, rootCommentId, it)
        }
        return state.copy(
            secondLevelListState = secondLevelListState.copy(
                items = newRepliesList?.let {
                    secondLevelItemsMapper.asItems(
                        newRepliesList,
                        state.contentId,
                        rootComment
                    )
                }.orEmpty()
            )
        )
    }

    // Moves the user's vote from the previously selected emoji to the new one and drops empty counters
    private fun CommentSummary.setReactionToComment(reaction: EmojiType?): CommentSummary {
        // Counts are keyed by type so each branch below only adjusts entries. For example, with
        // types A:2 and B:1, B selected and A chosen, B drops to 0 and A rises to 3, and the
        // filter leaves only A:3.
        val oldReactionStats = this.reactionsData?.reactionStats.orEmpty().associate { reactionStats ->
            reactionStats.type to reactionStats.count
        }.toMutableMap()
        val selectedEmojiType = this.reactionsData?.selectedEmojiType
        if (reaction == null) {
            if (selectedEmojiType == null) {
                return this
            }
            oldReactionStats[selectedEmojiType] = (oldReactionStats[selectedEmojiType] ?: 0) - 1
        } else if (!oldReactionStats.contains(reaction)) {
            if (selectedEmojiType != null) {
                oldReactionStats[selectedEmojiType] = (oldReactionStats[selectedEmojiType] ?: 0) - 1
            }
            oldReactionStats[reaction] = 1
        } else {
            // Choosing the type that is already selected decrements it and then increments it. For
            // example, A:2 with A selected stays A:2.
            if (selectedEmojiType != null) {
                oldReactionStats[selectedEmojiType] = (oldReactionStats[selectedEmojiType] ?: 0) - 1
            }
            oldReactionStats[reaction] = (oldReactionStats[reaction] ?: 0) + 1
        }
        // Counters at zero or below are dropped. The map keeps insertion order, so a newly added
        // type comes last.
        val newReactionStats = oldReactionStats
            .filterValues { it > 0 }
            .map {
                    (type, count) ->
                ReactionStats(
                    type = type,
                    count = count
                )
            }
        // When reactionsData is null, the safe call keeps it null, so neither the selection nor
        // the stats are stored.
        return this.copy(
            reactionsData = reactionsData?.copy(
                selectedEmojiType = reaction,
                reactionStats = newReactionStats
            )
        )
    }
}
