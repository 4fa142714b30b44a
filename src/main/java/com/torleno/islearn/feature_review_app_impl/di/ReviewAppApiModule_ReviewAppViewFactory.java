/*
 * Supplies IReviewAppView to Dagger by forwarding each get() to ReviewAppApiModule.reviewAppView()
 * and rejecting a null result.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_api.IReviewAppView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_ReviewAppViewFactory implements Factory<IReviewAppView> {
  /**
   * Module that receives every reviewAppView() call.
   */
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_ReviewAppViewFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public IReviewAppView get() {
    return reviewAppView(module);
  }

  public static ReviewAppApiModule_ReviewAppViewFactory create(ReviewAppApiModule module) {
    return new ReviewAppApiModule_ReviewAppViewFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null view from the module into a NullPointerException.
   */
  public static IReviewAppView reviewAppView(ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.reviewAppView());
  }
}
