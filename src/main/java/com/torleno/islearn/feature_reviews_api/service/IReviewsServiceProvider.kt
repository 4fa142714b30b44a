/*
 * Hands out the reviews service and the draft service for one content id, plus the rating
 * repository.
 */
package com.torleno.islearn.feature_reviews_api.service

interface IReviewsServiceProvider {
    fun provideReviewsService(contentId: Long): IReviewsService
    fun provideRatingRepository(): IRatingRepository
    fun provideReviewDraftService(contentId: Long): IReviewDraftService
}
