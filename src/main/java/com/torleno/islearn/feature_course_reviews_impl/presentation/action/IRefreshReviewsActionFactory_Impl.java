/*
 * Implements IRefreshReviewsActionFactory by forwarding the refreshFromApi flag to
 * RefreshReviewsAction_Factory. The static methods expose one fixed wrapper through an
 * InstanceFactory.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IRefreshReviewsActionFactory_Impl implements IRefreshReviewsActionFactory {
  private final RefreshReviewsAction_Factory delegateFactory;

  IRefreshReviewsActionFactory_Impl(RefreshReviewsAction_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshReviewsAction get(boolean refreshFromApi) {
    return delegateFactory.get(refreshFromApi);
  }

  public static Provider<IRefreshReviewsActionFactory> create(
      RefreshReviewsAction_Factory delegateFactory) {
    return InstanceFactory.create(new IRefreshReviewsActionFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create(), returned under Dagger's own Provider type instead of the
   * javax.inject one.
   */
  public static dagger.internal.Provider<IRefreshReviewsActionFactory> createFactoryProvider(
      RefreshReviewsAction_Factory delegateFactory) {
    return InstanceFactory.create(new IRefreshReviewsActionFactory_Impl(delegateFactory));
  }
}
