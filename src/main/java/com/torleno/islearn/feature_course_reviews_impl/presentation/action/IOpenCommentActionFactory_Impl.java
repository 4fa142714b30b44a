/*
 * Implements IOpenCommentActionFactory by passing a ReviewItem to OpenCommentsAction_Factory and
 * returning its OpenCommentsAction. The static methods place one fixed instance of this wrapper in
 * an InstanceFactory, so consumers share it.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IOpenCommentActionFactory_Impl implements IOpenCommentActionFactory {
  private final OpenCommentsAction_Factory delegateFactory;

  IOpenCommentActionFactory_Impl(OpenCommentsAction_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OpenCommentsAction get(ReviewItem reviewItem) {
    return delegateFactory.get(reviewItem);
  }

  public static Provider<IOpenCommentActionFactory> create(
      OpenCommentsAction_Factory delegateFactory) {
    return InstanceFactory.create(new IOpenCommentActionFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create(). Only the declared return provider type changes, for callers
   * expecting Dagger's own Provider.
   */
  public static dagger.internal.Provider<IOpenCommentActionFactory> createFactoryProvider(
      OpenCommentsAction_Factory delegateFactory) {
    return InstanceFactory.create(new IOpenCommentActionFactory_Impl(delegateFactory));
  }
}
