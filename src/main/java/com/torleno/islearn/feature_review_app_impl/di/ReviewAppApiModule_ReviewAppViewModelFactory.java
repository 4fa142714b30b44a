/*
 * Supplies IReviewAppViewModel to Dagger; each get() calls ReviewAppApiModule.reviewAppViewModel()
 * again, so the module decides whether an instance is reused.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_ReviewAppViewModelFactory implements Factory<IReviewAppViewModel> {
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_ReviewAppViewModelFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public IReviewAppViewModel get() {
    return reviewAppViewModel(module);
  }

  public static ReviewAppApiModule_ReviewAppViewModelFactory create(ReviewAppApiModule module) {
    return new ReviewAppApiModule_ReviewAppViewModelFactory(module);
  }

  /**
   * Static path usable without a factory object; a null view model from the module throws
   * NullPointerException.
   */
  public static IReviewAppViewModel reviewAppViewModel(ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.reviewAppViewModel());
  }
}
