package com.torleno.islearn.feature_knowledge_base_impl.domain.comments

import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

/**
 * Makes the comments source of a material ([entityId]), opened in [type], with the thread
 * ([token]) and reply ([sourceId]) to show first, if any.
 */
@AssistedFactory
interface IKnowledgeBaseCommentsSourceFactory {
    fun get(entityId: String, type: CommentsOpenMode, @Assisted("token") token: String?, @Assisted("sourceId") sourceId: String?): KnowledgeBaseCommentsSource
}
