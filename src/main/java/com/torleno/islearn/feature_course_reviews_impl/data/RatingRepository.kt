/*
 * Gives average ratings for courses, refreshing the device copy from the portal first. Whatever
 * the portal call's outcome, the answer comes from storage.
 */
package com.torleno.islearn.feature_course_reviews_impl.data

import com.torleno.islearn.coreobjectbox.db.reviews.DbRating
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_api.IRatingRepository
import com.torleno.islearn.feature_course_reviews_impl.data.local.RatingStorage
import com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.ReviewsGateway
import com.torleno.islearn.feature_course_reviews_impl.domain.ContentId

/**
 * Average ratings from the portal, kept on the device; offline the kept ones are given.
 */
class RatingRepository internal constructor(
    private val gateway: ReviewsGateway,
    private val storage: RatingStorage,
) : IRatingRepository {

    override suspend fun getAverageRating(coursesIds: List<Long>): List<IRatingRepository.CoursesRating> {
        // Course ids are wrapped as ContentId for the gateway.
        val result = gateway.getAverageCourseRating(coursesIds.map(::ContentId))
        // Only a success refreshes storage; on any other result the stored ratings are returned as
        // they were.
        if (result is ApiResult.Success) {
            storage.saveAll(result.data.coursesRatings.map { DbRating(courseId = it.courseId, averageRating = it.averageRating, reviewsCount = it.reviewsCount) })
        }
        // Order follows coursesIds, and courses with no stored rating are dropped. For ids 1 and 2
        // with only course 1 stored, one rating comes back. The stored reviews count is not passed
        // on.
        return storage.getAll(coursesIds).map { IRatingRepository.CoursesRating(it.courseId, it.averageRating) }
    }
}
