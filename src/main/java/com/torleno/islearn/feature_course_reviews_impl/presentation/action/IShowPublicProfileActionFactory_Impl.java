/*
 * Implements IShowPublicProfileActionFactory by handing a user id to
 * ShowPublicProfileAction_Factory, which fills in the remaining dependencies. The static methods
 * wrap one instance of this class in an InstanceFactory for injection.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IShowPublicProfileActionFactory_Impl implements IShowPublicProfileActionFactory {
  private final ShowPublicProfileAction_Factory delegateFactory;

  IShowPublicProfileActionFactory_Impl(ShowPublicProfileAction_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShowPublicProfileAction get(String userId) {
    return delegateFactory.get(userId);
  }

  public static Provider<IShowPublicProfileActionFactory> create(
      ShowPublicProfileAction_Factory delegateFactory) {
    return InstanceFactory.create(new IShowPublicProfileActionFactory_Impl(delegateFactory));
  }

  /**
   * Creates the same wrapper as create(). The two differ only in whether the result is typed as a
   * javax.inject or a dagger.internal Provider.
   */
  public static dagger.internal.Provider<IShowPublicProfileActionFactory> createFactoryProvider(
      ShowPublicProfileAction_Factory delegateFactory) {
    return InstanceFactory.create(new IShowPublicProfileActionFactory_Impl(delegateFactory));
  }
}
