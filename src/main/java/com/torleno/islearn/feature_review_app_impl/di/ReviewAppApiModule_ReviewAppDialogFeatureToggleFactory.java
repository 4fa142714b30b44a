/*
 * Exposes the IReviewAppDialogFeatureToggle that ReviewAppApiModule provides; the factory keeps
 * the module and forwards every get() to its reviewAppDialogFeatureToggle method.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_api.IReviewAppDialogFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_ReviewAppDialogFeatureToggleFactory implements Factory<IReviewAppDialogFeatureToggle> {
  /**
   * Fixed at construction; every get() call uses this same module.
   */
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_ReviewAppDialogFeatureToggleFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public IReviewAppDialogFeatureToggle get() {
    return reviewAppDialogFeatureToggle(module);
  }

  public static ReviewAppApiModule_ReviewAppDialogFeatureToggleFactory create(
      ReviewAppApiModule module) {
    return new ReviewAppApiModule_ReviewAppDialogFeatureToggleFactory(module);
  }

  /**
   * Static form that gets the toggle from a module without building a factory; a null result
   * throws NullPointerException.
   */
  public static IReviewAppDialogFeatureToggle reviewAppDialogFeatureToggle(
      ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.reviewAppDialogFeatureToggle());
  }
}
