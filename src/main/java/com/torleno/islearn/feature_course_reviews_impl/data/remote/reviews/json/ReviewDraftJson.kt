/*
 * Gson body pairing a review's integer rating with its text.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json

import com.google.gson.annotations.SerializedName

internal data class ReviewDraftJson(
    @SerializedName("rating") val rating: Int,
    @SerializedName("text") val text: String,
)
