/*
 * Turns four runtime values into a NewsCommentsSource: a course id, an open mode, a highlighted
 * comment id and a reply id. It passes them unchanged to NewsCommentsSource_Factory, which holds
 * the injected dependencies. Both static methods wrap one new instance in InstanceFactory, so each
 * provider returns that same object every time.
 */
package com.torleno.islearn.feature_news_and_banners_impl.presentation.comments;

import com.torleno.islearn.feature_comments_api.CommentsOpenMode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class INewsCommentsSourceFactory_Impl implements INewsCommentsSourceFactory {
  private final NewsCommentsSource_Factory delegateFactory;

  INewsCommentsSourceFactory_Impl(NewsCommentsSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsCommentsSource get(String courseId, CommentsOpenMode mode,
      String highlightedCommentId, String replyId) {
    // Three of the four arguments are Strings, so a swapped order would still compile; keep this
    // order the same as the delegate's get signature.
    return delegateFactory.get(courseId, mode, highlightedCommentId, replyId);
  }

  public static Provider<INewsCommentsSourceFactory> create(
      NewsCommentsSource_Factory delegateFactory) {
    return InstanceFactory.create(new INewsCommentsSourceFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<INewsCommentsSourceFactory> createFactoryProvider(
      NewsCommentsSource_Factory delegateFactory) {
    return InstanceFactory.create(new INewsCommentsSourceFactory_Impl(delegateFactory));
  }
}
