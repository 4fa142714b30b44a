/*
 * Implements the review endpoints on top of BasicApi and turns each call into an ApiResult. Every
 * public method passes a lambda to wrapRequest. wrapRequest checks connectivity, fetches the
 * current account, runs the request with it, and converts any thrown Exception into an ApiError.
 * Request bodies are built by serializing the JSON model with Gson and wrapping the string in a
 * JSONObject. Each call also passes a map whose keys match the braced names in the path templates.
 */
package com.torleno.islearn.feature_review_impl.service.remote

import com.google.gson.Gson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_review_impl.service.remote.response.ReviewDraftJson
import com.torleno.islearn.feature_review_impl.service.remote.response.delete.DeleteResponseJson
import com.torleno.islearn.feature_review_impl.service.remote.response.edit.ResponseEditJson
import com.torleno.islearn.feature_review_impl.service.remote.response.postreview.PostResponseReviewJson
import com.torleno.islearn.feature_review_impl.service.remote.response.rating.GetResponseRatingJson
import com.torleno.islearn.feature_review_impl.service.remote.response.reviews.GetResponseAllJson
import org.json.JSONObject

class ReviewsApi(
    private val accountInfoProvider: IAccountInfoProvider,
    private val networkStateProvider: INetworkStateProvider,
) : IReviewsApi {

    /**
     * Posts the draft to the add path for the course; for example, courseId 42 pairs COURSE_ID
     * with "42".
     */
    override fun send(draft: ReviewDraftJson, courseId: Long): ApiResult<PostResponseReviewJson> =
        wrapRequest {
            BasicApi.postJSON(
                PostResponseReviewJson::class.java,
                it,
                PATH_POST_REVIEW,
                mapOf(PARAM_COURSE_ID to courseId.toString()),
                JSONObject(mJsonParser.toJson(draft))
            )
        }

    override fun getAll(courseId: Long): ApiResult<GetResponseAllJson> = wrapRequest {
        BasicApi.getData(
            GetResponseAllJson::class.java,
            it,
            PATH_REVIEWS_LIST,
            mapOf(PARAM_COURSE_ID to courseId.toString())
        )
    }

    /**
     * Sends all ids in one body, so ids [1, 2] become {"course_ids":[1,2]} and ratings for both
     * courses come back in a single response.
     */
    override fun getAverageRating(contentIds: List<Long>): ApiResult<GetResponseRatingJson> =
        wrapRequest {
            // Path parameters are left at their default
            BasicApi.postJSON(
                GetResponseRatingJson::class.java,
                it,
                PATH_GET_AVERAGE_RATING,
                json = JSONObject(mJsonParser.toJson(CoursesIds(contentIds)))
            )
        }

    override fun edit(
        courseId: Long,
        reviewId: String,
        draft: ReviewDraftJson
    ): ApiResult<ResponseEditJson> = wrapRequest {
        BasicApi.postJSON(
            ResponseEditJson::class.java,
            it,
            PATH_EDIT_REVIEW,
            mapOf(
                PARAM_COURSE_ID to courseId.toString(),
                PARAM_REVIEW_ID to reviewId
            ),
            JSONObject(mJsonParser.toJson(draft))
        )
    }

    /**
     * Uses BasicApi.delete with no body; the course and review ids alone select the review.
     */
    override fun delete(courseId: Long, reviewId: String): ApiResult<DeleteResponseJson> =
        wrapRequest {
            BasicApi.delete(
                DeleteResponseJson::class.java,
                it,
                PATH_DELETE_REVIEW,
                mapOf(
                    PARAM_COURSE_ID to courseId.toString(),
                    PARAM_REVIEW_ID to reviewId
                )
            )
        }

    /**
     * Offline is checked first, so nothing is requested and no account is fetched without a
     * connection. The account fetch sits inside the try, so a failure there is also caught and
     * returned as an Error rather than thrown.
     */
    private fun <T> wrapRequest(request: (LearnAccountData) -> T): ApiResult<T> =
        if (networkStateProvider.isOffline())
            ApiResult.Error(ApiError.NoConnection)
        else try {
            ApiResult.Success(request(accountInfoProvider.getAccount()))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.Error(toApiError(e))
        }

    /**
     * Connection-level DomainErrors and any RemoteRepoException collapse to ServerError. Every
     * other exception, such as an IllegalStateException, is kept in ExceptionOccurred. Unknown is
     * never produced here.
     */
    private fun toApiError(e: Exception) = when (e) {
        is DomainException -> when (e.error) {
            DomainError.WRONG_CERTIFICATE,
            DomainError.SERVER_CONNECTION_ERROR,
            DomainError.REQUEST_CANCELED -> ApiError.ServerError
            else -> ApiError.ExceptionOccurred(e)
        }
        is RemoteRepoException -> ApiError.ServerError
        else -> ApiError.ExceptionOccurred(e)
    }

    /**
     * Each path template uses braced names that must equal the PARAM_ keys passed in that call's
     * map.
     */
    companion object {
        private const val PATH_POST_REVIEW: String = "course_review/{COURSE_ID}/add"
        private const val PATH_REVIEWS_LIST = "course_review/{COURSE_ID}"
        private const val PATH_GET_AVERAGE_RATING = "course_review/courses_ratings"
        private const val PATH_EDIT_REVIEW = "course_review/{COURSE_ID}/review/{REVIEW_ID}/edit"
        private const val PATH_DELETE_REVIEW = "course_review/{COURSE_ID}/review/{REVIEW_ID}/delete"

        private const val PARAM_COURSE_ID = "COURSE_ID"
        private const val PARAM_REVIEW_ID = "REVIEW_ID"
    }

    /**
     * It is declared last, but as an instance property it is initialized during construction,
     * before any request method can run.
     */
    private val mJsonParser = Gson()
}
