package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.rating

import com.google.gson.annotations.SerializedName

/**
 * The average rating of each course asked for that has one.
 */
data class RatingResponseJson(
    @SerializedName("courses_ratings") val coursesRatings: List<CourseRatingJson>,
)

data class CourseRatingJson(
    @SerializedName("course_id") val courseId: Long,
    @SerializedName("average_rating") val averageRating: Float,
    @SerializedName("reviews_count") val reviewsCount: Int,
)
