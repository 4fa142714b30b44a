/*
 * Exposes the ICourseCuratorStorage that CourseReviewsApiModule supplies as a Dagger Factory. The
 * factory keeps only the module reference and asks the module again on every get().
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import com.torleno.islearn.feature_course_reviews_api.ICourseCuratorStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseReviewsApiModule_GetCourseCuratorStorageFactory implements Factory<ICourseCuratorStorage> {
  private final CourseReviewsApiModule module;

  public CourseReviewsApiModule_GetCourseCuratorStorageFactory(CourseReviewsApiModule module) {
    this.module = module;
  }

  @Override
  public ICourseCuratorStorage get() {
    return getCourseCuratorStorage(module);
  }

  public static CourseReviewsApiModule_GetCourseCuratorStorageFactory create(
      CourseReviewsApiModule module) {
    return new CourseReviewsApiModule_GetCourseCuratorStorageFactory(module);
  }

  /**
   * Whether repeated calls share one storage depends on the module's getter. A null from it is not
   * passed on: checkNotNullFromProvides throws a NullPointerException.
   */
  public static ICourseCuratorStorage getCourseCuratorStorage(CourseReviewsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseCuratorStorage());
  }
}
