/*
 * Dagger factory that creates a RefreshCourseReviewsUseCase from four providers: the reviews
 * gateway, the reviews storage, the user provider and the rating state storage. Each get resolves
 * all four at that moment and returns a new use case.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_course_reviews_impl.data.CourseRatingStateStorage;
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway;
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshCourseReviewsUseCase_Factory implements Factory<RefreshCourseReviewsUseCase> {
  private final Provider<IReviewsGateway> gatewayProvider;

  private final Provider<IReviewsStorage> storageProvider;

  /**
   * Its get yields the IUserProvider object, not a user. The use case reads the current user from
   * it only when it runs.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<CourseRatingStateStorage> ratingStateStorageProvider;

  public RefreshCourseReviewsUseCase_Factory(Provider<IReviewsGateway> gatewayProvider, Provider<IReviewsStorage> storageProvider, Provider<IUserProvider> userProvider, Provider<CourseRatingStateStorage> ratingStateStorageProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.userProvider = userProvider;
    this.ratingStateStorageProvider = ratingStateStorageProvider;
  }

  @Override
  public RefreshCourseReviewsUseCase get() {
    // The arguments follow the constructor's order. Because the four types all differ, passing
    // them in the wrong order fails to compile.
    return newInstance(gatewayProvider.get(), storageProvider.get(), userProvider.get(), ratingStateStorageProvider.get());
  }

  public static RefreshCourseReviewsUseCase_Factory create(Provider<IReviewsGateway> gatewayProvider, Provider<IReviewsStorage> storageProvider, Provider<IUserProvider> userProvider, Provider<CourseRatingStateStorage> ratingStateStorageProvider) {
    return new RefreshCourseReviewsUseCase_Factory(gatewayProvider, storageProvider, userProvider, ratingStateStorageProvider);
  }

  /**
   * Static path for a component that already holds all four objects and skips the Providers.
   */
  public static RefreshCourseReviewsUseCase newInstance(IReviewsGateway gateway, IReviewsStorage storage, IUserProvider userProvider, CourseRatingStateStorage ratingStateStorage) {
    return new RefreshCourseReviewsUseCase(gateway, storage, userProvider, ratingStateStorage);
  }
}
