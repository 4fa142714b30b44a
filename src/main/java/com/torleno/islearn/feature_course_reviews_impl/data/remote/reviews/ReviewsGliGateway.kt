/*
 * Implements the reviews gateway with a fixed reviews list and fails every other call. Only
 * getCourseReviews makes a request: it asks GliApi for one static JSON file inside requestWrapper,
 * whichever course is asked for. The rating, send, edit and delete methods return ApiResult.Error
 * with ServerError at once, without any request.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews

import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.delete.DeleteReviewResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.edit.EditReviewResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.rating.RatingResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.reviews.ReviewsListResponseJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.send.SendReviewResponseJson
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState

import javax.inject.Inject

internal class ReviewsGliGateway @Inject constructor(
        private val requestWrapper: RequestWrapper,
) : IReviewsGateway {

    /**
     * contentId is not used, so every course gets the same reviews_list.json. The last expression,
     * response, becomes the block's value and is handed back through requestWrapper.
     */
    override suspend fun getCourseReviews(
            contentId: ContentId
    ) = requestWrapper {
        val response = GliApi.tryGetResponse(
                url = "mobile_team/course_review_comments/reviews_list.json",
                ReviewsListResponseJson::class.java
        )
        response
    }

    /**
     * These four methods never reach a server, so ServerError is their only outcome, whatever the
     * arguments.
     */
    override suspend fun getAverageCourseRating(
            contentIds: List<ContentId>
    ) = ApiResult.Error<RatingResponseJson>(ApiResult.ErrorType.ServerError)

    override suspend fun sendReview(
            contentId: ContentId,
            text: String,
            rating: Int
    ) = ApiResult.Error<SendReviewResponseJson>(ApiResult.ErrorType.ServerError)

    override suspend fun deleteReview(
            contentId: ContentId,
            reviewId: ReviewId
    ) = ApiResult.Error<DeleteReviewResponseJson>(ApiResult.ErrorType.ServerError)

    override suspend fun editReview(
            contentId: ContentId,
            draft: ReviewEditViewState
    ) = ApiResult.Error<EditReviewResponseJson>(ApiResult.ErrorType.ServerError)
}
