/*
 * Dagger factory for CourseReviewsReducer. It holds one provider per constructor argument. On each
 * get() it asks all four providers for an instance, in constructor order, and builds a new reducer
 * from them.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer;

import com.torleno.islearn.feature_course_reviews_impl.presentation.mapper.ReviewItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseReviewsReducer_Factory implements Factory<CourseReviewsReducer> {
  private final Provider<ReviewItemMapper> reviewItemMapperProvider;

  private final Provider<ReviewReducer> reviewReducerProvider;

  private final Provider<MenuReducer> menuReducerProvider;

  private final Provider<CommentsReducer> commentsReducerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get() runs.
   */
  public CourseReviewsReducer_Factory(Provider<ReviewItemMapper> reviewItemMapperProvider, Provider<ReviewReducer> reviewReducerProvider, Provider<MenuReducer> menuReducerProvider, Provider<CommentsReducer> commentsReducerProvider) {
    this.reviewItemMapperProvider = reviewItemMapperProvider;
    this.reviewReducerProvider = reviewReducerProvider;
    this.menuReducerProvider = menuReducerProvider;
    this.commentsReducerProvider = commentsReducerProvider;
  }

  @Override
  public CourseReviewsReducer get() {
    // Every call resolves all four dependencies again, so whether instances are shared between
    // reducers depends only on the providers passed to create.
    return newInstance(reviewItemMapperProvider.get(), reviewReducerProvider.get(), menuReducerProvider.get(), commentsReducerProvider.get());
  }

  public static CourseReviewsReducer_Factory create(Provider<ReviewItemMapper> reviewItemMapperProvider, Provider<ReviewReducer> reviewReducerProvider, Provider<MenuReducer> menuReducerProvider, Provider<CommentsReducer> commentsReducerProvider) {
    return new CourseReviewsReducer_Factory(reviewItemMapperProvider, reviewReducerProvider, menuReducerProvider, commentsReducerProvider);
  }

  /**
   * Builds a reducer directly from dependencies the caller already holds, bypassing the providers.
   */
  public static CourseReviewsReducer newInstance(ReviewItemMapper reviewItemMapper, ReviewReducer reviewReducer, MenuReducer menuReducer, CommentsReducer commentsReducer) {
    return new CourseReviewsReducer(reviewItemMapper, reviewReducer, menuReducer, commentsReducer);
  }
}
