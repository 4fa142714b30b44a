/*
 * Builds a DeleteReviewAction from a review id given on each call, plus a delete use case and a
 * refresh-reviews factory taken from providers. Unlike the factories that implement Factory, this
 * get() takes the review id as an argument, so one factory instance serves any review.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.DeleteReviewUseCase;


import javax.inject.Provider;

public final class DeleteReviewAction_Factory {
  private final Provider<DeleteReviewUseCase> deleteReviewProvider;

  private final Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider;

  public DeleteReviewAction_Factory(Provider<DeleteReviewUseCase> deleteReviewProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    this.deleteReviewProvider = deleteReviewProvider;
    this.refreshReviewsActionProvider = refreshReviewsActionProvider;
  }

  public DeleteReviewAction get(String reviewId) {
    return newInstance(reviewId, deleteReviewProvider.get(), refreshReviewsActionProvider.get());
  }

  public static DeleteReviewAction_Factory create(Provider<DeleteReviewUseCase> deleteReviewProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    return new DeleteReviewAction_Factory(deleteReviewProvider, refreshReviewsActionProvider);
  }

  /**
   * The refresh dependency is a factory rather than an action, so the action can build a
   * RefreshReviewsAction with whichever flag it needs.
   */
  public static DeleteReviewAction newInstance(String reviewId, DeleteReviewUseCase deleteReview, IRefreshReviewsActionFactory refreshReviewsAction) {
    return new DeleteReviewAction(reviewId, deleteReview, refreshReviewsAction);
  }
}
