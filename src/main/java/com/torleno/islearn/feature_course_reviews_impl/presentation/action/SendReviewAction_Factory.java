/*
 * Builds SendReviewAction objects for Dagger from four providers: the edit-review use case, the
 * draft repository, the send-review use case and the refresh-reviews action factory. Each get call
 * reads every provider once and passes the values to newInstance, which calls the action's
 * constructor. create wraps the providers in a new factory. Callers that already hold resolved
 * values can also use newInstance.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.EditReviewUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.SendReviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendReviewAction_Factory implements Factory<SendReviewAction> {
  /**
   * Providers are stored instead of their values, so each get asks them again. Whether that
   * returns a fresh or a shared object depends on how each one is bound.
   */
  private final Provider<EditReviewUseCase> editReviewProvider;

  private final Provider<IReviewDraftRepository> draftRepositoryProvider;

  private final Provider<SendReviewUseCase> sendReviewProvider;

  private final Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider;

  public SendReviewAction_Factory(Provider<EditReviewUseCase> editReviewProvider, Provider<IReviewDraftRepository> draftRepositoryProvider, Provider<SendReviewUseCase> sendReviewProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    this.editReviewProvider = editReviewProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.sendReviewProvider = sendReviewProvider;
    this.refreshReviewsActionProvider = refreshReviewsActionProvider;
  }

  @Override
  public SendReviewAction get() {
    // Values are passed in the constructor's order: edit use case, draft repository, send use
    // case, refresh factory.
    return newInstance(editReviewProvider.get(), draftRepositoryProvider.get(), sendReviewProvider.get(), refreshReviewsActionProvider.get());
  }

  public static SendReviewAction_Factory create(Provider<EditReviewUseCase> editReviewProvider, Provider<IReviewDraftRepository> draftRepositoryProvider, Provider<SendReviewUseCase> sendReviewProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    return new SendReviewAction_Factory(editReviewProvider, draftRepositoryProvider, sendReviewProvider, refreshReviewsActionProvider);
  }

  public static SendReviewAction newInstance(EditReviewUseCase editReview, IReviewDraftRepository draftRepository, SendReviewUseCase sendReview, IRefreshReviewsActionFactory refreshReviewsAction) {
    return new SendReviewAction(editReview, draftRepository, sendReview, refreshReviewsAction);
  }
}
