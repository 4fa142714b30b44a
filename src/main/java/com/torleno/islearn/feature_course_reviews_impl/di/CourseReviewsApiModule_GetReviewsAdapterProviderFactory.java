/*
 * Adapts CourseReviewsApiModule to a Dagger Factory of IReviewsListComponentProvider. Each get()
 * is forwarded through the static helper below to the module's getReviewsAdapterProvider.
 */
package com.torleno.islearn.feature_course_reviews_impl.di;

import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseReviewsApiModule_GetReviewsAdapterProviderFactory implements Factory<IReviewsListComponentProvider> {
  private final CourseReviewsApiModule module;

  public CourseReviewsApiModule_GetReviewsAdapterProviderFactory(CourseReviewsApiModule module) {
    this.module = module;
  }

  @Override
  public IReviewsListComponentProvider get() {
    return getReviewsAdapterProvider(module);
  }

  public static CourseReviewsApiModule_GetReviewsAdapterProviderFactory create(
      CourseReviewsApiModule module) {
    return new CourseReviewsApiModule_GetReviewsAdapterProviderFactory(module);
  }

  /**
   * Nothing is cached, so every injection asks the module again. A null result makes
   * checkNotNullFromProvides throw a NullPointerException instead of returning.
   */
  public static IReviewsListComponentProvider getReviewsAdapterProvider(
      CourseReviewsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getReviewsAdapterProvider());
  }
}
