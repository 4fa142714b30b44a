/*
 * One course's rating as read from JSON: its course id, average score and the number of reviews
 * behind it.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.rating

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class CoursesRatingJson(
    @SerializedName("course_id")
    val coursesId: CoursesId,
    @SerializedName("average_rating")
    val averageRating: Float = 0f,
    @SerializedName("reviews_count")
    val reviewsCount: Int = 0
)

internal typealias CoursesId = Long
