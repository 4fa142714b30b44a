/*
 * Returns the reviews service provider held by ReviewsDiCompanion in the reviews implementation
 * package, typed as IReviewsServiceProvider, on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_review_impl.di.ReviewsDiCompanion
import com.torleno.islearn.feature_reviews_api.service.IReviewsServiceProvider

internal object ReviewsServiceProviderSource : () -> IReviewsServiceProvider {
    override fun invoke(): IReviewsServiceProvider {
        return ReviewsDiCompanion.reviewsServiceProvider
    }
}
