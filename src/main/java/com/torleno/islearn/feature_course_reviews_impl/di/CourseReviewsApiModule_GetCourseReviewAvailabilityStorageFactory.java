/*
 * Wraps the module's getCourseReviewAvailabilityStorage, whose declared type is
 * ICourseReviewRatingStateStorage, as a Dagger Factory. The held module is its only state, and it
 * is read on every get().
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import com.torleno.islearn.feature_course_reviews_api.ICourseReviewRatingStateStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseReviewsApiModule_GetCourseReviewAvailabilityStorageFactory implements Factory<ICourseReviewRatingStateStorage> {
  private final CourseReviewsApiModule module;

  public CourseReviewsApiModule_GetCourseReviewAvailabilityStorageFactory(
      CourseReviewsApiModule module) {
    this.module = module;
  }

  @Override
  public ICourseReviewRatingStateStorage get() {
    return getCourseReviewAvailabilityStorage(module);
  }

  public static CourseReviewsApiModule_GetCourseReviewAvailabilityStorageFactory create(
      CourseReviewsApiModule module) {
    return new CourseReviewsApiModule_GetCourseReviewAvailabilityStorageFactory(module);
  }

  /**
   * Static form of the lookup that get() delegates to. The result must be non-null, because
   * checkNotNullFromProvides throws a NullPointerException rather than letting a null reach
   * injection sites.
   */
  public static ICourseReviewRatingStateStorage getCourseReviewAvailabilityStorage(
      CourseReviewsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseReviewAvailabilityStorage());
  }
}
