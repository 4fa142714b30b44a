/*
 * Builds an ExecuteMenuAction for the menu entry the user picked. It wires in the draft
 * repository, complaint creation, the public-profile and open-comments action factories, comment
 * deletion, a comments refresh and the reviews-refresh factory. The chosen
 * Action.ExecuteMenuAction comes with each get() call, and the seven dependencies come from
 * providers asked afresh each time. create() builds the factory from the providers, and
 * newInstance() forwards everything to the constructor, with the action first.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository;
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment.DeleteCommentUseCase;
import com.torleno.islearn.feature_course_reviews_impl.presentation.Action;
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import javax.inject.Provider;

public final class ExecuteMenuAction_Factory {
  private final Provider<IReviewDraftRepository> draftRepositoryProvider;

  /**
   * This use case comes from the terms-of-use feature's API package, so complaint creation is
   * handed outside the reviews feature.
   */
  private final Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider;

  /**
   * These two are held as factories because the actions they build take a value on each call: a
   * user id for the profile and a review item for the comments.
   */
  private final Provider<IShowPublicProfileActionFactory> showPublicProfileActionFactoryProvider;

  private final Provider<IOpenCommentActionFactory> openCommentActionFactoryProvider;

  private final Provider<DeleteCommentUseCase> deleteCommentProvider;

  /**
   * RefreshCommentsAction takes no per-call value, so it is injected directly. Reviews refresh
   * goes through a factory because it takes the refreshFromApi flag.
   */
  private final Provider<RefreshCommentsAction> refreshCommentsActionProvider;

  private final Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider;

  public ExecuteMenuAction_Factory(Provider<IReviewDraftRepository> draftRepositoryProvider, Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider, Provider<IShowPublicProfileActionFactory> showPublicProfileActionFactoryProvider, Provider<IOpenCommentActionFactory> openCommentActionFactoryProvider, Provider<DeleteCommentUseCase> deleteCommentProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.openComplaintCreationProvider = openComplaintCreationProvider;
    this.showPublicProfileActionFactoryProvider = showPublicProfileActionFactoryProvider;
    this.openCommentActionFactoryProvider = openCommentActionFactoryProvider;
    this.deleteCommentProvider = deleteCommentProvider;
    this.refreshCommentsActionProvider = refreshCommentsActionProvider;
    this.refreshReviewsActionProvider = refreshReviewsActionProvider;
  }

  /**
   * Each call asks all seven providers, whatever entry the action holds.
   */
  public ExecuteMenuAction get(Action.ExecuteMenuAction action) {
    return newInstance(action, draftRepositoryProvider.get(), openComplaintCreationProvider.get(), showPublicProfileActionFactoryProvider.get(), openCommentActionFactoryProvider.get(), deleteCommentProvider.get(), refreshCommentsActionProvider.get(), refreshReviewsActionProvider.get());
  }

  public static ExecuteMenuAction_Factory create(Provider<IReviewDraftRepository> draftRepositoryProvider, Provider<IOpenComplaintCreationUseCase> openComplaintCreationProvider, Provider<IShowPublicProfileActionFactory> showPublicProfileActionFactoryProvider, Provider<IOpenCommentActionFactory> openCommentActionFactoryProvider, Provider<DeleteCommentUseCase> deleteCommentProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionProvider) {
    return new ExecuteMenuAction_Factory(draftRepositoryProvider, openComplaintCreationProvider, showPublicProfileActionFactoryProvider, openCommentActionFactoryProvider, deleteCommentProvider, refreshCommentsActionProvider, refreshReviewsActionProvider);
  }

  /**
   * The argument order must match ExecuteMenuAction's constructor, with the assisted action
   * leading.
   */
  public static ExecuteMenuAction newInstance(Action.ExecuteMenuAction action, IReviewDraftRepository draftRepository, IOpenComplaintCreationUseCase openComplaintCreation, IShowPublicProfileActionFactory showPublicProfileActionFactory, IOpenCommentActionFactory openCommentActionFactory, DeleteCommentUseCase deleteComment, RefreshCommentsAction refreshCommentsAction, IRefreshReviewsActionFactory refreshReviewsAction) {
    return new ExecuteMenuAction(action, draftRepository, openComplaintCreation, showPublicProfileActionFactory, openCommentActionFactory, deleteComment, refreshCommentsAction, refreshReviewsAction);
  }
}
