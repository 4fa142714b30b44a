/*
 * Holds a rating reply for several courses: a result code, the scale bounds shared by every entry,
 * and one entry per course.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.rating

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GetResponseRatingJson(
    @SerializedName("code")
    val code: Int,
    @SerializedName("max_rating")
    val maxRating: Int,
    @SerializedName("min_rating")
    val minRating: Int,
    @SerializedName("courses_ratings")
    val coursesRating: List<CoursesRatingJson>
)
