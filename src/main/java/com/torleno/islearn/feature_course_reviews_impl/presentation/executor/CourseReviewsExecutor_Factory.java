/*
 * Supplies CourseReviewsExecutor to Dagger from thirteen providers, one per constructor parameter.
 * The constructor only stores the providers, and nothing is resolved until get. get pulls one
 * value from each provider in the constructor's parameter order and hands them to newInstance.
 * create builds the factory from providers, and newInstance builds an executor straight from
 * resolved values.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.executor;

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsStorage;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.BackFromReviewAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IDeleteReviewActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IExecuteMenuActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenCommentActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IOpenReviewCreationActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IRefreshReviewsActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.IShowPublicProfileActionFactory;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.RefreshCommentsAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendCommentAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SendReviewAction;
import com.torleno.islearn.feature_course_reviews_impl.presentation.action.SetInputDefaultModeAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can obtain CourseReviewsExecutor through get.
 */
public final class CourseReviewsExecutor_Factory implements Factory<CourseReviewsExecutor> {
  /**
   * Source of the review storage that the executor watches and reads during init.
   */
  private final Provider<IReviewsStorage> reviewsStorageProvider;

  /**
   * Source of the factory that builds an action for each chosen menu entry.
   */
  private final Provider<IExecuteMenuActionFactory> executeMenuActionFactoryProvider;

  /**
   * Source of the factory that builds a profile action for an author id.
   */
  private final Provider<IShowPublicProfileActionFactory> showPublicProfileActionFactoryProvider;

  /**
   * Resolved once per executor, after which the same comment refresh action serves every
   * RefreshComments.
   */
  private final Provider<RefreshCommentsAction> refreshCommentsActionProvider;

  /**
   * Source of the factory that opens the comments under a review, used by OpenComments and by
   * init.
   */
  private final Provider<IOpenCommentActionFactory> openCommentActionFactoryProvider;

  /**
   * Source of the refresh factory, used by both Refresh and init.
   */
  private final Provider<IRefreshReviewsActionFactory> refreshReviewsActionFactoryProvider;

  /**
   * One send-review action per executor, reused for every SendReview.
   */
  private final Provider<SendReviewAction> sendReviewActionProvider;

  /**
   * Action run for BackFromReview.
   */
  private final Provider<BackFromReviewAction> backFromReviewActionProvider;

  /**
   * Source of the factory that builds a delete action from a review id.
   */
  private final Provider<IDeleteReviewActionFactory> deleteReviewActionFactoryProvider;

  /**
   * Source of the factory that opens the review editor at a rating, used by OpenReviewCreation and
   * by init.
   */
  private final Provider<IOpenReviewCreationActionFactory> openReviewCreationActionFactoryProvider;

  /**
   * One send-comment action per executor, reused for every SendComment.
   */
  private final Provider<SendCommentAction> sendCommentActionProvider;

  /**
   * Action run for SetInputDefaultMode.
   */
  private final Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider;

  /**
   * Action run for Back.
   */
  private final Provider<BackAction> backActionProvider;

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public CourseReviewsExecutor_Factory(Provider<IReviewsStorage> reviewsStorageProvider, Provider<IExecuteMenuActionFactory> executeMenuActionFactoryProvider, Provider<IShowPublicProfileActionFactory> showPublicProfileActionFactoryProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<IOpenCommentActionFactory> openCommentActionFactoryProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionFactoryProvider, Provider<SendReviewAction> sendReviewActionProvider, Provider<BackFromReviewAction> backFromReviewActionProvider, Provider<IDeleteReviewActionFactory> deleteReviewActionFactoryProvider, Provider<IOpenReviewCreationActionFactory> openReviewCreationActionFactoryProvider, Provider<SendCommentAction> sendCommentActionProvider, Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider, Provider<BackAction> backActionProvider) {
    this.reviewsStorageProvider = reviewsStorageProvider;
    this.executeMenuActionFactoryProvider = executeMenuActionFactoryProvider;
    this.showPublicProfileActionFactoryProvider = showPublicProfileActionFactoryProvider;
    this.refreshCommentsActionProvider = refreshCommentsActionProvider;
    this.openCommentActionFactoryProvider = openCommentActionFactoryProvider;
    this.refreshReviewsActionFactoryProvider = refreshReviewsActionFactoryProvider;
    this.sendReviewActionProvider = sendReviewActionProvider;
    this.backFromReviewActionProvider = backFromReviewActionProvider;
    this.deleteReviewActionFactoryProvider = deleteReviewActionFactoryProvider;
    this.openReviewCreationActionFactoryProvider = openReviewCreationActionFactoryProvider;
    this.sendCommentActionProvider = sendCommentActionProvider;
    this.setInputDefaultModeActionProvider = setInputDefaultModeActionProvider;
    this.backActionProvider = backActionProvider;
  }

  @Override
  public CourseReviewsExecutor get() {
    // Each provider is read once per call in the constructor's parameter order, and a new executor
    // is returned every time.
    return newInstance(reviewsStorageProvider.get(), executeMenuActionFactoryProvider.get(), showPublicProfileActionFactoryProvider.get(), refreshCommentsActionProvider.get(), openCommentActionFactoryProvider.get(), refreshReviewsActionFactoryProvider.get(), sendReviewActionProvider.get(), backFromReviewActionProvider.get(), deleteReviewActionFactoryProvider.get(), openReviewCreationActionFactoryProvider.get(), sendCommentActionProvider.get(), setInputDefaultModeActionProvider.get(), backActionProvider.get());
  }

  /**
   * Static way to build the factory from providers; it adds nothing to the constructor.
   */
  public static CourseReviewsExecutor_Factory create(Provider<IReviewsStorage> reviewsStorageProvider, Provider<IExecuteMenuActionFactory> executeMenuActionFactoryProvider, Provider<IShowPublicProfileActionFactory> showPublicProfileActionFactoryProvider, Provider<RefreshCommentsAction> refreshCommentsActionProvider, Provider<IOpenCommentActionFactory> openCommentActionFactoryProvider, Provider<IRefreshReviewsActionFactory> refreshReviewsActionFactoryProvider, Provider<SendReviewAction> sendReviewActionProvider, Provider<BackFromReviewAction> backFromReviewActionProvider, Provider<IDeleteReviewActionFactory> deleteReviewActionFactoryProvider, Provider<IOpenReviewCreationActionFactory> openReviewCreationActionFactoryProvider, Provider<SendCommentAction> sendCommentActionProvider, Provider<SetInputDefaultModeAction> setInputDefaultModeActionProvider, Provider<BackAction> backActionProvider) {
    return new CourseReviewsExecutor_Factory(reviewsStorageProvider, executeMenuActionFactoryProvider, showPublicProfileActionFactoryProvider, refreshCommentsActionProvider, openCommentActionFactoryProvider, refreshReviewsActionFactoryProvider, sendReviewActionProvider, backFromReviewActionProvider, deleteReviewActionFactoryProvider, openReviewCreationActionFactoryProvider, sendCommentActionProvider, setInputDefaultModeActionProvider, backActionProvider);
  }

  /**
   * Builds an executor from values that are already resolved; get calls it after reading the
   * providers.
   */
  public static CourseReviewsExecutor newInstance(IReviewsStorage reviewsStorage, IExecuteMenuActionFactory executeMenuActionFactory, IShowPublicProfileActionFactory showPublicProfileActionFactory, RefreshCommentsAction refreshCommentsAction, IOpenCommentActionFactory openCommentActionFactory, IRefreshReviewsActionFactory refreshReviewsActionFactory, SendReviewAction sendReviewAction, BackFromReviewAction backFromReviewAction, IDeleteReviewActionFactory deleteReviewActionFactory, IOpenReviewCreationActionFactory openReviewCreationActionFactory, SendCommentAction sendCommentAction, SetInputDefaultModeAction setInputDefaultModeAction, BackAction backAction) {
    // Arguments map one to one onto the executor's constructor. Adding a dependency therefore
    // means changing this call, get, create and the constructor together.
    return new CourseReviewsExecutor(reviewsStorage, executeMenuActionFactory, showPublicProfileActionFactory, refreshCommentsAction, openCommentActionFactory, refreshReviewsActionFactory, sendReviewAction, backFromReviewAction, deleteReviewActionFactory, openReviewCreationActionFactory, sendCommentAction, setInputDefaultModeAction, backAction);
  }
}
