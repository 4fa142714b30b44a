/*
 * Combines the two injected dependencies of NewsCommentsSource with the four values that are known
 * only at run time. It implements no Dagger Factory, because no source can be built from Providers
 * alone. Each get() call resolves both Providers and forwards everything to newInstance.
 */
package com.torleno.islearn.feature_news_and_banners_impl.presentation.comments;

import com.torleno.islearn.feature_comments_api.CommentsOpenMode;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsFeaturesStorage;
import com.torleno.islearn.feature_news_and_banners_impl.domain.comments.NewsCommentsRepository;

import javax.inject.Provider;

public final class NewsCommentsSource_Factory {
  private final Provider<NewsFeaturesStorage> featuresStorageProvider;

  private final Provider<NewsCommentsRepository> repositoryProvider;

  public NewsCommentsSource_Factory(Provider<NewsFeaturesStorage> featuresStorageProvider,
      Provider<NewsCommentsRepository> repositoryProvider) {
    this.featuresStorageProvider = featuresStorageProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A null highlightedCommentId or replyId is allowed and gives a null CommentId in the source.
   */
  public NewsCommentsSource get(String newsId, CommentsOpenMode openMode,
      String highlightedCommentId, String replyId) {
    return newInstance(newsId, openMode, highlightedCommentId, replyId, featuresStorageProvider.get(), repositoryProvider.get());
  }

  public static NewsCommentsSource_Factory create(
      Provider<NewsFeaturesStorage> featuresStorageProvider,
      Provider<NewsCommentsRepository> repositoryProvider) {
    return new NewsCommentsSource_Factory(featuresStorageProvider, repositoryProvider);
  }

  /**
   * newsId and openMode reach non-null Kotlin parameters, so a null from Java makes the
   * constructor throw a NullPointerException.
   */
  public static NewsCommentsSource newInstance(String newsId, CommentsOpenMode openMode,
      String highlightedCommentId, String replyId, NewsFeaturesStorage featuresStorage,
      NewsCommentsRepository repository) {
    return new NewsCommentsSource(newsId, openMode, highlightedCommentId, replyId, featuresStorage, repository);
  }
}
