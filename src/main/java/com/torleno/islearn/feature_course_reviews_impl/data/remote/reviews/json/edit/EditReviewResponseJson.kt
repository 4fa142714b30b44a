/*
 * Gson model of an edit-review response: an integer code plus the float average_rating, mapped to
 * averageRating.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.edit

import com.google.gson.annotations.SerializedName

data class EditReviewResponseJson(
    @SerializedName("code") val code: Int,
    @SerializedName("average_rating") val averageRating: Float,
)
