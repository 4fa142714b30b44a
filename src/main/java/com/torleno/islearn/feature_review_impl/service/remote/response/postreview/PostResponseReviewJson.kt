/*
 * Holds a post-review reply as Gson reads it: the same code, add-review and average-rating fields
 * as DeleteResponseJson, plus the stored review.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.postreview

import com.google.gson.annotations.SerializedName

data class PostResponseReviewJson(
    @SerializedName("code") val code: Int,
    @SerializedName("can_add_review") val canAddReview: Boolean,
    @SerializedName("average_rating") val averageRating: Float,
    @SerializedName("review") val review: ReviewAnswerJson
)
