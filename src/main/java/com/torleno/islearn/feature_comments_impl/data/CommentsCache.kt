/*
 * Keeps in memory the latest comment list for each content and the latest reply list for each
 * content and root comment pair. Each update replaces the whole entry, and a lookup returns null
 * until an entry has been stored.
 */
package com.torleno.islearn.feature_comments_impl.data

import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.ReplyList
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The last comments and replies loaded for each content, which a reaction change is applied to.
 */
class CommentsCache @Inject constructor() {
    private val mComments = ConcurrentHashMap<ContentId, CommentList>()
    /**
     * Keying replies by the pair keeps the same root comment id apart when it appears under
     * different content.
     */
    private val mReplies = ConcurrentHashMap<Pair<ContentId, CommentId>, ReplyList>()

    fun getCommentsListOrNull(contentId: ContentId): CommentList? = mComments[contentId]

    fun updateCommentsList(contentId: ContentId, list: CommentList) {
        mComments[contentId] = list
    }

    fun getRepliesListOrNull(contentId: ContentId, rootCommentId: CommentId): ReplyList? =
        mReplies[contentId to rootCommentId]

    fun updateRepliesList(contentId: ContentId, rootCommentId: CommentId, list: ReplyList) {
        mReplies[contentId to rootCommentId] = list
    }
}
