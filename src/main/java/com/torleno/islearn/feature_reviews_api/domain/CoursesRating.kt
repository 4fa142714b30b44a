/*
 * Holds a course's average rating and review count, both zero by default.
 */
package com.torleno.islearn.feature_reviews_api.domain

class CoursesRating(
    val coursesId: Long,
    val averageRating: Float = 0f,
    val reviewsCount: Int = 0
)
