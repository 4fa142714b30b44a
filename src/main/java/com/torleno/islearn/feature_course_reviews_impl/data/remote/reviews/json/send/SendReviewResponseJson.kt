/*
 * Gson model of the send-review reply: a status code, an average rating, a flag for adding
 * reviews, and the review itself.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.send

import com.google.gson.annotations.SerializedName

data class SendReviewResponseJson(
    @SerializedName("code") val code: Int,
    @SerializedName("can_add_review") val canAddReview: Boolean,
    @SerializedName("average_rating") val averageRating: Float,
    @SerializedName("review") val review: ReviewAnswerJson,
)
