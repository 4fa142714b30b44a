/*
 * Wraps an ICommentsSource so that loads made through the two observe methods also write their
 * successful results into CommentsCache. Every other ICommentsSource member, including contentId,
 * is delegated unchanged to source, so the cache is keyed by the wrapped source's content id. Both
 * methods return cold flows that each emit one result per collection.
 */
package com.torleno.islearn.feature_comments_impl.domain

import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_api.data.CommentsResult
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import com.torleno.islearn.feature_comments_impl.data.CommentsCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A comments source whose loaded lists are kept in [cache].
 */
class CacheableCommentsSource(
    private val source: ICommentsSource,
    private val cache: CommentsCache,
) : ICommentsSource by source {

    /**
     * Loads the comments once; a successful load is cached before it is emitted.
     */
    fun observeComments(): Flow<CommentsResult<CommentList>> = flow {
        val result = source.getComments()
        // Only a Success result touches the cache; a failure is emitted as it is and leaves any
        // earlier cached list in place.
        if (result is CommentsResult.Success) cache.updateCommentsList(contentId, result.data)
        emit(result)
    }

    /**
     * Each collection calls getReplies again. The result is cached under both the content id and
     * rootCommentId, so replies to different root comments are stored separately.
     */
    fun observeReplies(rootCommentId: CommentId): Flow<CommentsResult<ReplyList>> = flow {
        val result = source.getReplies(rootCommentId)
        if (result is CommentsResult.Success) cache.updateRepliesList(contentId, rootCommentId, result.data)
        emit(result)
    }
}
