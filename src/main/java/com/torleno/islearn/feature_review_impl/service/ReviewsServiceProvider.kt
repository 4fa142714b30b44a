/*
 * Exposes the review feature's services through IReviewsServiceProvider by passing every request
 * on to ReviewsDiCompanion. The reviews service and the draft service are asked for by content id.
 * The rating repository takes no id and is read from a single companion property, so every caller
 * gets that same value.
 */
package com.torleno.islearn.feature_review_impl.service

import com.torleno.islearn.feature_review_impl.di.ReviewsDiCompanion
import com.torleno.islearn.feature_reviews_api.service.IRatingRepository
import com.torleno.islearn.feature_reviews_api.service.IReviewDraftService
import com.torleno.islearn.feature_reviews_api.service.IReviewsService
import com.torleno.islearn.feature_reviews_api.service.IReviewsServiceProvider

class ReviewsServiceProvider : IReviewsServiceProvider {

    override fun provideReviewsService(contentId: Long): IReviewsService {
        return ReviewsDiCompanion.getReviewService(contentId)
    }

    override fun provideReviewDraftService(contentId: Long): IReviewDraftService {
        return ReviewsDiCompanion.getReviewDraftService(contentId)
    }

    override fun provideRatingRepository(): IRatingRepository {
        return ReviewsDiCompanion.ratingRepository
    }
}
