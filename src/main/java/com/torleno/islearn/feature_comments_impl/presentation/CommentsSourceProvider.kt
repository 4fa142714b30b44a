/*
 * Holds at most one CacheableCommentsSource per content id. save wraps the given source together
 * with the shared cache, and get returns that wrapper or throws. A screen can therefore look up
 * its source only after save has been called for the same content id.
 */
package com.torleno.islearn.feature_comments_impl.presentation

import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_impl.data.CommentsCache
import com.torleno.islearn.feature_comments_impl.domain.CacheableCommentsSource
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Keeps the source each comments screen was opened with, by its content id.
 */
class CommentsSourceProvider @Inject constructor(
    private val cache: CommentsCache,
) {
    /**
     * A concurrent map allows save and get to run on different threads without extra locking.
     */
    private val mSources = ConcurrentHashMap<ContentId, CacheableCommentsSource>()

    fun save(source: ICommentsSource) {
        // Saving again for the same content id replaces the stored wrapper with a new one built
        // around the new source.
        mSources[source.contentId] = CacheableCommentsSource(source, cache)
    }

    /**
     * Requires a prior save; an unknown id throws IllegalStateException instead of returning null.
     */
    fun get(contentId: ContentId): CacheableCommentsSource =
        mSources[contentId] ?: throw IllegalStateException("No comments source saved for $contentId")
}
