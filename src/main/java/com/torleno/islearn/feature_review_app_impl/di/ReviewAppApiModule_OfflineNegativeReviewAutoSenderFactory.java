/*
 * Feeds the OfflineNegativeReviewAutoSender from ReviewAppApiModule into Dagger. get() calls the
 * module's method every time, so whether the same sender comes back depends on the module, not on
 * this factory.
 */
package com.torleno.islearn.feature_review_app_impl.di;

import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewAppApiModule_OfflineNegativeReviewAutoSenderFactory implements Factory<OfflineNegativeReviewAutoSender> {
  private final ReviewAppApiModule module;

  public ReviewAppApiModule_OfflineNegativeReviewAutoSenderFactory(ReviewAppApiModule module) {
    this.module = module;
  }

  @Override
  public OfflineNegativeReviewAutoSender get() {
    return offlineNegativeReviewAutoSender(module);
  }

  public static ReviewAppApiModule_OfflineNegativeReviewAutoSenderFactory create(
      ReviewAppApiModule module) {
    return new ReviewAppApiModule_OfflineNegativeReviewAutoSenderFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException rather than
   * return it.
   */
  public static OfflineNegativeReviewAutoSender offlineNegativeReviewAutoSender(
      ReviewAppApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.offlineNegativeReviewAutoSender());
  }
}
