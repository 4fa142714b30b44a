/*
 * Keeps one course's reviews in step between the remote API and local storage and reports each
 * outcome as a ServiceResult. Every change goes to the API first. On an API error the call stops
 * there and answers from storage through getDataFromDb, with the error attached. On success it
 * hands off to fetch(true), which downloads the full list, replaces the stored copy and maps it
 * for userId. fetch(false) reads storage alone and never calls the server.
 */
package com.torleno.islearn.feature_review_impl.service

import com.torleno.islearn.feature_review_impl.service.objectbox.IReviewsStorage
import com.torleno.islearn.feature_review_impl.service.remote.ApiResult
import com.torleno.islearn.feature_review_impl.service.remote.IReviewsApi
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft
import com.torleno.islearn.feature_reviews_api.domain.ReviewList
import com.torleno.islearn.feature_reviews_api.service.IReviewsService
import com.torleno.islearn.feature_reviews_api.service.ServiceResult
import com.torleno.islearn.feature_reviews_api.service.ServiceState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Per-course service. All public calls run on the injected coroutineContext, and each change that
 * the API takes ends with a refetch from the server.
 */
internal class ReviewsService(
    private val courseId: Long,
    private val api: IReviewsApi,
    private val storage: IReviewsStorage,
    private val coroutineContext: CoroutineContext,
    private val userId: Int
) : IReviewsService {

    override suspend fun sendReview(reviewDraftViewState: ReviewDraft): ServiceResult<ReviewList> =
        withContext(coroutineContext) {
            val sendResult = api.send(reviewDraftViewState.toApi(), courseId)
            if (sendResult is ApiResult.Error) {
                // A failed call still returns the cached list as SuccessFromDB with the mapped
                // error, so the caller can show stale data and the failure together; no refetch
                // happens.
                return@withContext getDataFromDb(sendResult.apiError.toServiceError())
            }
            return@withContext fetch(true)
        }

    override suspend fun fetch(invalidatedCache: Boolean): ServiceResult<ReviewList> =
        withContext(coroutineContext) {
            // When the cache is still valid, storage is the only source and the state is NoError.
            if (!invalidatedCache) {
                return@withContext getDataFromDb(ServiceState.NoError)
            } else {
                when (val initResult = api.getAll(courseId)) {
                    is ApiResult.Success -> {
                        // When reviews are disabled, nothing is saved and the stored copy is left
                        // as it was.
                        if (!initResult.data.isCourseReviewsEnabled) {
                            return@withContext ServiceResult.DisableReviews()
                        } else {
                            // save replaces the stored info for this course and returns the
                            // re-read row; a null read-back becomes Error(NoData), not a fallback
                            // to older data.
                            return@withContext storage
                                .save(initResult.data.toStorageEntity(courseId))
                                ?.toReviewList(userId)?.let { ServiceResult.Success(it) }
                                ?: ServiceResult.Error(ServiceState.NoData)
                        }
                    }
                    is ApiResult.Error -> return@withContext getDataFromDb(initResult.apiError.toServiceError())
                }
            }
        }

    override suspend fun deleteReview(reviewId: String): ServiceResult<ReviewList> =
        withContext(coroutineContext) {
            val deleteResult = api.delete(courseId, reviewId)
            if (deleteResult is ApiResult.Error) {
                return@withContext getDataFromDb(deleteResult.apiError.toServiceError())
            }
            return@withContext fetch(true)
        }

    override suspend fun edit(reviewId: String, reviewDraftViewState: ReviewDraft): ServiceResult<ReviewList> =
        withContext(coroutineContext) {
            val editResult = api.edit(courseId, reviewId, reviewDraftViewState.toApi())
            if (editResult is ApiResult.Error) {
                return@withContext getDataFromDb(editResult.apiError.toServiceError())
            }
            return@withContext fetch(true)
        }

    /**
     * The given state travels with the cached list; when nothing is stored for courseId, that
     * state is dropped and NoData is returned instead.
     */
    private fun getDataFromDb(serviceError: ServiceState): ServiceResult<ReviewList> =
        storage.get(courseId)?.let { courseReviews ->
            ServiceResult.SuccessFromDB(
                courseReviews.toReviewList(userId),
                serviceError
            )
        }
            ?: ServiceResult.Error(ServiceState.NoData)
}
