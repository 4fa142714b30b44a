/*
 * Gson model of a delete-review response that reads only the integer code field.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.delete

import com.google.gson.annotations.SerializedName

data class DeleteReviewResponseJson(
    @SerializedName("code") val code: Int,
)
