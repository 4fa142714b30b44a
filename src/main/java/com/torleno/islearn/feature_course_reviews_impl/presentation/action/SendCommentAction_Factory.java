/*
 * Dagger factory for SendCommentAction. It gathers the use cases to add and to edit a comment, a
 * RefreshCommentsAction and the reviews-refresh factory, each from its own provider. Because get()
 * takes no argument, the class implements Factory and can stand wherever a
 * Provider<SendCommentAction> is needed. Every get() builds a new action and asks all four
 * providers again. create() wraps the providers, and newInstance() forwards them in constructor
 * order.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.AddCommentUseCase;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.EditCommentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCommentAction_Factory implements Factory<SendCommentAction> {
  private final Provider<AddCommentUseCase> addCommentProvider;

  private final Provider<EditCommentUseCase> editCommentProvider;

  /**
   * Comments refresh is an action with no per-call value, so it is held directly. Reviews refresh
   * needs its flag, so it comes as a factory.
   */
  private final Provider<RefreshCommentsAction> refreshCommentsActionProvider;

  private final Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider;

  public SendCommentAction_Factory(Provider<AddCommentUseCase> addCommentProvider, Provider<EditCommentUseCase> editCommentProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    this.addCommentProvider = addCommentProvider;
    this.editCommentProvider = editCommentProvider;
    this.refreshCommentsActionProvider = refreshCommentsActionProvider;
    this.refreshReviewsActionProvider = refreshReviewsActionProvider;
  }

  @Override
  public SendCommentAction get() {
    return newInstance(addCommentProvider.get(), editCommentProvider.get(), refreshCommentsActionProvider.get(), refreshReviewsActionProvider.get());
  }

  public static SendCommentAction_Factory create(Provider<AddCommentUseCase> addCommentProvider, Provider<EditCommentUseCase> editCommentProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    return new SendCommentAction_Factory(addCommentProvider, editCommentProvider, refreshCommentsActionProvider, refreshReviewsActionProvider);
  }

  public static SendCommentAction newInstance(AddCommentUseCase addComment, EditCommentUseCase editComment, RefreshCommentsAction refreshCommentsAction, IRefreshReviewsActionFactory refreshReviewsAction) {
    return new SendCommentAction(addComment, editComment, refreshCommentsAction, refreshReviewsAction);
  }
}
