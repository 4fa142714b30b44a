/*
 * Builds GetCoursesAverageRatingUseCase for Dagger from two providers. create only stores the
 * providers, so nothing is resolved until get. Each get resolves both providers and constructs a
 * new use case through newInstance. newInstance can also be called directly with ready
 * dependencies.
 */
package com.torleno.islearn.content_list_impl.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_course_reviews_api.IRatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCoursesAverageRatingUseCase_Factory implements Factory<GetCoursesAverageRatingUseCase> {
  private final Provider<IUserProvider> userRepositoryProvider;

  private final Provider<IRatingRepository> ratingRepositoryProvider;

  public GetCoursesAverageRatingUseCase_Factory(Provider<IUserProvider> userRepositoryProvider, Provider<IRatingRepository> ratingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public GetCoursesAverageRatingUseCase get() {
    // Providers are resolved in constructor-argument order: user provider first, then rating
    // repository.
    return newInstance(userRepositoryProvider.get(), ratingRepositoryProvider.get());
  }

  public static GetCoursesAverageRatingUseCase_Factory create(Provider<IUserProvider> userRepositoryProvider, Provider<IRatingRepository> ratingRepositoryProvider) {
    return new GetCoursesAverageRatingUseCase_Factory(userRepositoryProvider, ratingRepositoryProvider);
  }

  public static GetCoursesAverageRatingUseCase newInstance(IUserProvider userRepository, IRatingRepository ratingRepository) {
    return new GetCoursesAverageRatingUseCase(userRepository, ratingRepository);
  }
}
