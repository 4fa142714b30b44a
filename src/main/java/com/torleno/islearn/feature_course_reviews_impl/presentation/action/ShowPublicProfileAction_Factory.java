/*
 * Builds ShowPublicProfileAction for an author id known only at runtime, pairing it with the user
 * provider and navigator read from the injected providers. It does not implement Dagger's Factory
 * because get takes that id as an argument.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_course_reviews_impl.navigation.ICourseReviewsNavigator;


import javax.inject.Provider;

public final class ShowPublicProfileAction_Factory {
  private final Provider<IUserProvider> userProvider;

  private final Provider<ICourseReviewsNavigator> navigatorProvider;

  public ShowPublicProfileAction_Factory(Provider<IUserProvider> userProvider, Provider<ICourseReviewsNavigator> navigatorProvider) {
    this.userProvider = userProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Both providers are read on each call, so every author id gets a newly built action.
   */
  public ShowPublicProfileAction get(String authorId) {
    return newInstance(authorId, userProvider.get(), navigatorProvider.get());
  }

  public static ShowPublicProfileAction_Factory create(Provider<IUserProvider> userProvider, Provider<ICourseReviewsNavigator> navigatorProvider) {
    return new ShowPublicProfileAction_Factory(userProvider, navigatorProvider);
  }

  public static ShowPublicProfileAction newInstance(String authorId, IUserProvider userProvider, ICourseReviewsNavigator navigator) {
    return new ShowPublicProfileAction(authorId, userProvider, navigator);
  }
}
