/*
 * Provides the reviews service provider by delegating to ReviewsDiCompanion and reading its
 * property anew on every invocation.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_review_impl.di.ReviewsDiCompanion
import com.torleno.islearn.feature_reviews_api.service.IReviewsServiceProvider

internal object ApplicationDICompanionInit44: () -> IReviewsServiceProvider {
  override fun invoke(): IReviewsServiceProvider = ReviewsDiCompanion.reviewsServiceProvider
}
