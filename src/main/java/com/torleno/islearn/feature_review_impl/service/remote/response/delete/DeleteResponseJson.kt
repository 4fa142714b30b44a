/*
 * Holds a delete reply as Gson reads it: status code, add-review permission and average rating.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.delete

import com.google.gson.annotations.SerializedName

data class DeleteResponseJson(
    @SerializedName("code") val code: Int,
    @SerializedName("can_add_review") val canAddReview: Boolean,
    @SerializedName("average_rating") val averageRating: Float,
)
