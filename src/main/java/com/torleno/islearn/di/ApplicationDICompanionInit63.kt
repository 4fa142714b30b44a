/*
 * Provides the review-app view model by delegating to ReviewAppDiCompanion, reading its property
 * each time this provider function is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_redesign_impl.di.ReviewAppDiCompanion

internal object ApplicationDICompanionInit63: () -> IReviewAppViewModel {
  override fun invoke(): IReviewAppViewModel = ReviewAppDiCompanion.reviewAppViewModel
}
