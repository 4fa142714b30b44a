package com.torleno.islearn.feature_news_and_banners_impl.presentation.comments

import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

/**
 * The comments of the news item [courseId] for the comments screen, opened at
 * [highlightedCommentId]'s thread and its reply [replyId] where a push names them.
 */
@AssistedFactory
interface INewsCommentsSourceFactory {
    fun get(@Assisted("courseId") courseId: String, mode: CommentsOpenMode, @Assisted("highlightedCommentId") highlightedCommentId: String?, @Assisted("replyId") replyId: String?): NewsCommentsSource
}
