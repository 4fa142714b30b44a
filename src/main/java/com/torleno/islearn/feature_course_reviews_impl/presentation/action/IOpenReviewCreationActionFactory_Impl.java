/*
 * Implements IOpenReviewCreationActionFactory by forwarding an int position to
 * OpenReviewCreationAction_Factory. Both static methods put a single wrapper instance into an
 * InstanceFactory, so every lookup gets that same object.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IOpenReviewCreationActionFactory_Impl implements IOpenReviewCreationActionFactory {
  private final OpenReviewCreationAction_Factory delegateFactory;

  IOpenReviewCreationActionFactory_Impl(OpenReviewCreationAction_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OpenReviewCreationAction get(int position) {
    return delegateFactory.get(position);
  }

  public static Provider<IOpenReviewCreationActionFactory> create(
      OpenReviewCreationAction_Factory delegateFactory) {
    return InstanceFactory.create(new IOpenReviewCreationActionFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same object as create(), typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<IOpenReviewCreationActionFactory> createFactoryProvider(
      OpenReviewCreationAction_Factory delegateFactory) {
    return InstanceFactory.create(new IOpenReviewCreationActionFactory_Impl(delegateFactory));
  }
}
