/*
 * Sends a course's review requests to the server: listing reviews, fetching ratings for several
 * courses, and adding, editing or deleting a review. Request bodies are built by turning a small
 * JSON model into a string with the injected Gson, then into a JSONObject. Every request runs
 * inside requestWrapper, and its ApiResult is returned to the caller. The methods keep no state,
 * so they may be called in any order.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews

import com.google.gson.Gson
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.CoursesIdsJson
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.ReviewDraftJson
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

import org.json.JSONObject

internal class ReviewsGateway @Inject constructor(
    private val jsonParser: Gson,
    private val requestWrapper: RequestWrapper,
) : IReviewsGateway {

    /**
     * ReviewDraftJson takes rating first and text second, the reverse of this method's parameters.
     * Rating 5 and text "Good" therefore go in as ReviewDraftJson(5, "Good").
     */
    override suspend fun sendReview(
        contentId: ContentId,
        text: String,
        rating: Int
    ): ApiResult<SendReviewResponseJson> = requestWrapper {
        HttpRequest.post(
            SendReviewResponseJson::class.java,
            url = "course_review/$contentId/add",
            body = JSONObject(jsonParser.toJson(ReviewDraftJson(rating, text)))
        )
    }

    override suspend fun getCourseReviews(
        contentId: ContentId
    ): ApiResult<ReviewsListResponseJson> = requestWrapper {
        HttpRequest.get(
            ReviewsListResponseJson::class.java,
            url = "course_review/$contentId"
        )
    }

    /**
     * Only the raw value of each id is sent, wrapped in CoursesIdsJson, so three ids yield one
     * request listing three values. An empty list still sends a request with no ids.
     */
    override suspend fun getAverageCourseRating(
        contentIds: List<ContentId>
    ): ApiResult<RatingResponseJson> = requestWrapper {
        HttpRequest.post(
            RatingResponseJson::class.java,
            url = "course_review/courses_ratings",
            body = JSONObject(
                jsonParser.toJson(
                    CoursesIdsJson(contentIds.map { it.value })
                )
            )
        )
    }

    /**
     * The review id comes from the draft rather than a separate argument, and the body reuses the
     * same ReviewDraftJson shape as sendReview.
     */
    override suspend fun editReview(
        contentId: ContentId,
        draft: ReviewEditViewState
    ): ApiResult<EditReviewResponseJson> = requestWrapper {
        HttpRequest.post(
            EditReviewResponseJson::class.java,
            url = "course_review/$contentId/review/${draft.reviewId}/edit",
            body = JSONObject(
                jsonParser.toJson(
                    ReviewDraftJson(draft.rating, draft.text)
                )
            )
        )
    }

    /**
     * No return type is written here; it is inferred from what requestWrapper yields for a
     * DeleteReviewResponseJson request.
     */
    override suspend fun deleteReview(
        contentId: ContentId,
        reviewId: ReviewId
    ) = requestWrapper {
        HttpRequest.delete(
            DeleteReviewResponseJson::class.java,
            url = "course_review/$contentId/review/$reviewId/delete"
        )
    }
}
