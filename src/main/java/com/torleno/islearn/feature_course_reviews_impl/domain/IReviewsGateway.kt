/*
 * Network calls on course reviews, each a suspend function returning an ApiResult of the raw
 * response JSON. Every call except the average rating is addressed by a single numeric ContentId.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.delete.DeleteReviewResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.edit.EditReviewResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.rating.RatingResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.reviews.ReviewsListResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.send.SendReviewResponseJson
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState

interface IReviewsGateway {
    /**
     * The text comes before the rating here. SendReviewUseCase takes the rating first and swaps
     * the two when it calls this.
     */
    suspend fun sendReview(contentId: ContentId, text: String, rating: Int): ApiResult<SendReviewResponseJson>

    suspend fun getCourseReviews(contentId: ContentId): ApiResult<ReviewsListResponseJson>

    /**
     * Takes a list of content ids, so the average ratings of several courses come back from a
     * single request.
     */
    suspend fun getAverageCourseRating(contentIds: List<ContentId>): ApiResult<RatingResponseJson>

    /**
     * Takes the edit screen's state object itself and builds the request body from it.
     */
    suspend fun editReview(contentId: ContentId, draft: ReviewEditViewState): ApiResult<EditReviewResponseJson>

    suspend fun deleteReview(contentId: ContentId, reviewId: ReviewId): ApiResult<DeleteReviewResponseJson>
}
