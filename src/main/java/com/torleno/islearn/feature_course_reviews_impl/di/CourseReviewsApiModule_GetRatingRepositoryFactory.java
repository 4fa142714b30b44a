/*
 * Supplies the module's IRatingRepository to Dagger. get() and the static getRatingRepository end
 * in the same module call, so the factory adds only the null check.
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import com.torleno.islearn.feature_course_reviews_api.IRatingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseReviewsApiModule_GetRatingRepositoryFactory implements Factory<IRatingRepository> {
  private final CourseReviewsApiModule module;

  public CourseReviewsApiModule_GetRatingRepositoryFactory(CourseReviewsApiModule module) {
    this.module = module;
  }

  @Override
  public IRatingRepository get() {
    return getRatingRepository(module);
  }

  public static CourseReviewsApiModule_GetRatingRepositoryFactory create(
      CourseReviewsApiModule module) {
    return new CourseReviewsApiModule_GetRatingRepositoryFactory(module);
  }

  /**
   * A null from the module's getter fails here with a NullPointerException. Otherwise each call
   * returns whatever the module returns at that moment.
   */
  public static IRatingRepository getRatingRepository(CourseReviewsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRatingRepository());
  }
}
