/*
 * Creates a RefreshReviewsAction for the refreshFromApi flag given to get(), with the refresh use
 * case drawn from its provider on each call. create() and newInstance() are the static forms.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.RefreshCourseReviewsUseCase;

import javax.inject.Provider;

public final class RefreshReviewsAction_Factory {
  private final Provider<RefreshCourseReviewsUseCase> refreshCourseReviewsProvider;

  public RefreshReviewsAction_Factory(Provider<RefreshCourseReviewsUseCase> refreshCourseReviewsProvider) {
    this.refreshCourseReviewsProvider = refreshCourseReviewsProvider;
  }

  /**
   * Passing false gives an action whose execute returns at once.
   */
  public RefreshReviewsAction get(boolean refreshFromApi) {
    return newInstance(refreshFromApi, refreshCourseReviewsProvider.get());
  }

  public static RefreshReviewsAction_Factory create(Provider<RefreshCourseReviewsUseCase> refreshCourseReviewsProvider) {
    return new RefreshReviewsAction_Factory(refreshCourseReviewsProvider);
  }

  /**
   * The flag comes first, then the use case, matching the constructor.
   */
  public static RefreshReviewsAction newInstance(boolean refreshFromApi, RefreshCourseReviewsUseCase refreshCourseReviews) {
    return new RefreshReviewsAction(refreshFromApi, refreshCourseReviews);
  }
}
