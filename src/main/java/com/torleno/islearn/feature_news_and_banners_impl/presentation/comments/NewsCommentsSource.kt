/*
 * Adapts the news comments repository to the comments feature's ICommentsSource for one news item.
 * An instance is built through the assisted factory with the news id, the open mode, and the
 * optional ids of the highlighted comment and its reply. Every read or write forwards to
 * NewsCommentsRepository with the bound NewsId, so callers of the comments screen never pass the
 * news id again. Reaction support is not fixed at construction: it is read from
 * NewsFeaturesStorage each time it is asked for.
 */
package com.torleno.islearn.feature_news_and_banners_impl.presentation.comments

import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_comments_api.ICommentsSource
import com.torleno.islearn.feature_comments_api.domain.model.CommentId
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsFeaturesStorage
import com.torleno.islearn.feature_news_and_banners_impl.domain.comments.NewsCommentsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.models.NewsId
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * A news item's comments, as the comments screen reads and changes them; they take reactions
 * where the portal said the news item does.
 */
class NewsCommentsSource @AssistedInject constructor(
    @Assisted("courseId") newsId: String,
    @Assisted override val openMode: CommentsOpenMode,
    @Assisted("highlightedCommentId") highlightedCommentId: String?,
    @Assisted("replyId") replyId: String?,
    private val featuresStorage: NewsFeaturesStorage,
    private val repository: NewsCommentsRepository,
) : ICommentsSource {
    /**
     * One string is wrapped twice: as NewsId for the repository and storage, and as ContentId for
     * the comments screen. The assisted key "courseId" must match the factory's key for this
     * parameter.
     */
    private val mNewsId = NewsId(newsId)

    override val contentId = ContentId(newsId)
    /**
     * A null id stays null, and a present id such as "c1" becomes CommentId("c1").
     */
    override val rootCommentId = highlightedCommentId?.let(::CommentId)
    override val replyCommentId = replyId?.let(::CommentId)
    /**
     * A getter, so it follows storage changes made after construction. It is false when storage
     * has nothing for this news item, and also when the flag is false.
     */
    override val isReactionsEnabled: Boolean
        get() = featuresStorage.get(mNewsId)?.isReactionsEnabled == true

    override suspend fun getComments() = repository.getComments(mNewsId)

    override suspend fun getReplies(commentId: CommentId) = repository.getReplies(mNewsId, commentId)

    override suspend fun addComment(text: String) = repository.addComment(mNewsId, text)

    override suspend fun addReply(commentId: CommentId, text: String) = repository.addReply(mNewsId, commentId, text)

    override suspend fun editComment(commentId: CommentId, text: String) = repository.editComment(mNewsId, commentId, text)

    override suspend fun deleteComment(commentId: CommentId) = repository.deleteComment(mNewsId, commentId)

    override suspend fun addReaction(commentId: CommentId, emoji: EmojiType) = repository.addReaction(mNewsId, commentId, emoji)

    override suspend fun deleteReaction(commentId: CommentId) = repository.deleteReaction(mNewsId, commentId)
}
