/*
 * Builds CommentsReducer instances for Dagger. Each get() asks the stored provider for a
 * CommentItemMapper and passes it to a new reducer, so every call yields a fresh reducer holding
 * whatever mapper the provider returns.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer;

import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.CommentItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsReducer_Factory implements Factory<CommentsReducer> {
  private final Provider<CommentItemMapper> commentItemMapperProvider;

  public CommentsReducer_Factory(Provider<CommentItemMapper> commentItemMapperProvider) {
    this.commentItemMapperProvider = commentItemMapperProvider;
  }

  @Override
  public CommentsReducer get() {
    return newInstance(commentItemMapperProvider.get());
  }

  public static CommentsReducer_Factory create(Provider<CommentItemMapper> commentItemMapperProvider) {
    return new CommentsReducer_Factory(commentItemMapperProvider);
  }

  /**
   * Builds a reducer straight from a mapper the caller already holds, without a provider; get()
   * goes through here too.
   */
  public static CommentsReducer newInstance(CommentItemMapper commentItemMapper) {
    return new CommentsReducer(commentItemMapper);
  }
}
