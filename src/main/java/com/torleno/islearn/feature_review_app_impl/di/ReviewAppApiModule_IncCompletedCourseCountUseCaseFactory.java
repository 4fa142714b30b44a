/*
 * Hands ReviewAppApiModule's IIncCompletedCourseCountUseCase to Dagger by calling the module's
 * provides method on each get(). The factory stores only the module and adds a non-null check on
 * the returned use case.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_IncCompletedCourseCountUseCaseFactory implements Factory<IIncCompletedCourseCountUseCase> {
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_IncCompletedCourseCountUseCaseFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public IIncCompletedCourseCountUseCase get() {
    return incCompletedCourseCountUseCase(module);
  }

  public static ReviewAppApiModule_IncCompletedCourseCountUseCaseFactory create(
      ReviewAppApiModule module) {
    return new ReviewAppApiModule_IncCompletedCourseCountUseCaseFactory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException here instead of an injected null.
   */
  public static IIncCompletedCourseCountUseCase incCompletedCourseCountUseCase(
      ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.incCompletedCourseCountUseCase());
  }
}
