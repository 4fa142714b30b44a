package com.torleno.islearn.feature_course_reviews_api

/**
 * Average ratings that learners gave to courses.
 */
interface IRatingRepository {
    suspend fun getAverageRating(coursesIds: List<Long>): List<CoursesRating>

    data class CoursesRating(val coursesId: Long, val averageRating: Float)
}
