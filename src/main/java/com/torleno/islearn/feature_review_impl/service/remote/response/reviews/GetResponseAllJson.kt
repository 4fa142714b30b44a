/*
 * Models the reply listing a course's reviews, with the average score, whether the user may add
 * one, the text length limit, the rating scale and whether reviews are on.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.reviews

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GetResponseAllJson(
    @SerializedName("code")
    val code: Code = Code.UNEXPECTED_ERROR,
    @SerializedName("reviews")
    val reviews: List<ReviewJson> = listOf(),
    @SerializedName("average_rating")
    val averageRating: Float = 0f,
    @SerializedName("can_add_review")
    val canAddReview: Boolean = false,
    @SerializedName("max_review_length")
    val maxReviewLength: Int = 1000,
    @SerializedName("max_rating")
    val maxRating: Int = 1,
    @SerializedName("min_rating")
    val minRating: Int = 0,
    @SerializedName("is_course_reviews_enabled")
    val isCourseReviewsEnabled: Boolean = false
) {
    /**
     * Gson maps the JSON value "0" to SUCCESS and "1" to UNEXPECTED_ERROR through these
     * annotations, not by constant name.
     */
    @Keep
    enum class Code {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("1")
        UNEXPECTED_ERROR
    }
}
