package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_impl.domain.CacheableCommentsSource
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import kotlinx.coroutines.delay

/**
 * Opens the replies of the root comment after a short delay, refreshes them
 * and then scrolls to the reply referenced by the comment source.
 */
internal suspend fun CommentsExecutor.refreshRepliesAndScroll(
    executor: CommentsExecutor,
    rootCommentId: CommentId,
    isReplyEnabled: Boolean,
    getState: () -> CommentsState,
    commentSource: CacheableCommentsSource,
) {
    delay(200)

    // Replies are opened before the refresh, so the scroll callback reads a state where this root
    // comment's replies are open.
    reduceSuspend(Result.OpenReplies(rootCommentId, isReplyEnabled))

    // Scrolling happens only in the success callback, after the fetched replies are applied.
    executor.refreshReplies(rootCommentId, getState) { list ->
        executor.scrollToReply(getState, executor, commentSource, list)
    }
}
