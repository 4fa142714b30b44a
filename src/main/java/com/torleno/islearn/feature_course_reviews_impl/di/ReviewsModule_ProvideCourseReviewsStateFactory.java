/*
 * Dagger factory for the starting CourseReviewsState. On each get it takes an IUserProvider from
 * its provider and passes it to ReviewsModule.provideCourseReviewsState.
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewsModule_ProvideCourseReviewsStateFactory implements Factory<CourseReviewsState> {
  private final ReviewsModule module;

  /**
   * This is kept as a Provider and resolved only inside get, so the user provider is fetched when
   * a state is requested, not when the factory is built.
   */
  private final Provider<IUserProvider> userProvider;

  public ReviewsModule_ProvideCourseReviewsStateFactory(ReviewsModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public CourseReviewsState get() {
    return provideCourseReviewsState(module, userProvider.get());
  }

  public static ReviewsModule_ProvideCourseReviewsStateFactory create(ReviewsModule module, Provider<IUserProvider> userProvider) {
    return new ReviewsModule_ProvideCourseReviewsStateFactory(module, userProvider);
  }

  /**
   * Static so that a component holding the user provider can call the module directly. It throws
   * if the module returns null.
   */
  public static CourseReviewsState provideCourseReviewsState(ReviewsModule instance, IUserProvider userProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseReviewsState(userProvider));
  }
}
