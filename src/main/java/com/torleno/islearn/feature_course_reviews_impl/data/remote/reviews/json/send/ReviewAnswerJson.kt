/*
 * Gson model of one review inside the send-review response: its author, rating, text and date
 * string, plus flags for whether it can be edited or deleted.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.send

import com.google.gson.annotations.SerializedName

data class ReviewAnswerJson(
    @SerializedName("deletable") val deletable: Boolean,
    @SerializedName("editable") val editable: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("text") val text: String,
    @SerializedName("date") val date: String,
    @SerializedName("user") val user: UserAnswerJson,
)
