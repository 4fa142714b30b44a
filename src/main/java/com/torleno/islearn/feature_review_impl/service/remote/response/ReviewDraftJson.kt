/*
 * Gson-mapped review body pairing an integer rating with its review text.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response

import com.google.gson.annotations.SerializedName

data class ReviewDraftJson(
    @SerializedName("rating") val rating: Int,
    @SerializedName("text") val text: String
)
