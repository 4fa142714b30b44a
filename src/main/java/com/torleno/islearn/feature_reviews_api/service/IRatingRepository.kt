/*
 * Looks up average course ratings for several content ids, wrapped in a RepositoryResult.
 */
package com.torleno.islearn.feature_reviews_api.service

import com.torleno.islearn.feature_reviews_api.domain.CoursesRating

interface IRatingRepository {
    fun getAverageRating(contentIds: List<Long>): RepositoryResult<List<CoursesRating>>
}
