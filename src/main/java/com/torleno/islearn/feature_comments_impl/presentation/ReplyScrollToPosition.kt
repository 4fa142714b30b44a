package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.domain.CacheableCommentsSource
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState

/**
 * Scrolls to the reply referenced by the comment source; the position is -1 when it is not in the list.
 */
internal suspend fun CommentsExecutor.scrollToReply(
    getState: () -> CommentsState,
    executor: CommentsExecutor,
    source: CacheableCommentsSource,
    list: ReplyList,
) {
    val state = getState()
    val secondLevelItems = state.secondLevelListState.items

    // Searches the current state's second-level items rather than the passed list, so replies must
    // already be reduced into state; -1 when no id matches.
    val index = secondLevelItems.indexOfFirst { it.id == source.replyCommentId }

    executor.event(Event.ScrollToPosition(index))
}
