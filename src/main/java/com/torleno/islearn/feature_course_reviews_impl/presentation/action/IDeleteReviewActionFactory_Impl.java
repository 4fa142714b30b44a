/*
 * Implements IDeleteReviewActionFactory by handing the review id to DeleteReviewAction_Factory,
 * which supplies the action's other dependencies. The static methods wrap one such implementation
 * in an InstanceFactory, so every lookup through that provider yields the same object.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IDeleteReviewActionFactory_Impl implements IDeleteReviewActionFactory {
  private final DeleteReviewAction_Factory delegateFactory;

  IDeleteReviewActionFactory_Impl(DeleteReviewAction_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The id is forwarded unchanged; it is not checked for null or empty here.
   */
  @Override
  public DeleteReviewAction get(String reviewId) {
    return delegateFactory.get(reviewId);
  }

  public static Provider<IDeleteReviewActionFactory> create(
      DeleteReviewAction_Factory delegateFactory) {
    return InstanceFactory.create(new IDeleteReviewActionFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as create(). Only the declared provider type differs.
   */
  public static dagger.internal.Provider<IDeleteReviewActionFactory> createFactoryProvider(
      DeleteReviewAction_Factory delegateFactory) {
    return InstanceFactory.create(new IDeleteReviewActionFactory_Impl(delegateFactory));
  }
}
