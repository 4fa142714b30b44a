/*
 * Binds ISetIsAfterCompletedCourseUseCase from ReviewAppApiModule into Dagger. get() delegates to
 * the module method on every call, and the static helper guards the result against null.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_SetIsAfterCompletedCourseUseCaseFactory implements Factory<ISetIsAfterCompletedCourseUseCase> {
  /**
   * Module kept for the factory's lifetime and consulted on each get().
   */
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_SetIsAfterCompletedCourseUseCaseFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public ISetIsAfterCompletedCourseUseCase get() {
    return setIsAfterCompletedCourseUseCase(module);
  }

  public static ReviewAppApiModule_SetIsAfterCompletedCourseUseCaseFactory create(
      ReviewAppApiModule module) {
    return new ReviewAppApiModule_SetIsAfterCompletedCourseUseCaseFactory(module);
  }

  /**
   * Any null returned by the module method ends in NullPointerException from
   * checkNotNullFromProvides.
   */
  public static ISetIsAfterCompletedCourseUseCase setIsAfterCompletedCourseUseCase(
      ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.setIsAfterCompletedCourseUseCase());
  }
}
