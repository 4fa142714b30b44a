/*
 * Loads a review's comments from the gateway, maps them to ReviewComment models and stores the
 * list in a cache keyed by review id. If the request fails, it answers from that cache when the
 * review is there.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.comment

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.data.CourseReviewCommentsCache
import com.torleno.islearn.feature_course_reviews_impl.data.DataMapper
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentUid
import com.torleno.islearn.feature_course_reviews_impl.domain.ICommentsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewComment
import javax.inject.Inject

/**
 * The comments of a review from the portal; where they can't be read, the ones read before.
 */
class GetCommentsUseCase @Inject constructor(
    private val gateway: ICommentsGateway,
    private val dataMapper: DataMapper,
    private val cache: CourseReviewCommentsCache,
) {
    /**
     * On success the mapped list is put in the cache before it is returned. On error, a cached
     * list is wrapped in Success, so the caller cannot tell it from fresh data. The original error
     * type comes back only when nothing is cached for that review id. The course uid takes no part
     * in the cache key.
     */
    suspend operator fun invoke(contentUid: ContentUid, reviewId: ReviewId): ApiResult<List<ReviewComment>> =
        when (val result = gateway.getComments(contentUid, reviewId)) {
            is ApiResult.Success -> ApiResult.Success(dataMapper.map(result.data).also { cache.put(reviewId, it) })
            is ApiResult.Error -> cache.get(reviewId)?.let { ApiResult.Success(it) } ?: ApiResult.Error(result.errorType)
        }
}
