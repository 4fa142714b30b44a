/*
 * Supplies ReviewAppFeatureEventProvider to Dagger by asking ReviewAppApiModule for it on each
 * get(), with Dagger's non-null check applied to the module's return value.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_ReviewAppFeatureEventProviderFactory implements Factory<ReviewAppFeatureEventProvider> {
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_ReviewAppFeatureEventProviderFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public ReviewAppFeatureEventProvider get() {
    return reviewAppFeatureEventProvider(module);
  }

  public static ReviewAppApiModule_ReviewAppFeatureEventProviderFactory create(
      ReviewAppApiModule module) {
    return new ReviewAppApiModule_ReviewAppFeatureEventProviderFactory(module);
  }

  /**
   * Throws NullPointerException when the module method returns null, so injection fails at this
   * point instead of later.
   */
  public static ReviewAppFeatureEventProvider reviewAppFeatureEventProvider(
      ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.reviewAppFeatureEventProvider());
  }
}
