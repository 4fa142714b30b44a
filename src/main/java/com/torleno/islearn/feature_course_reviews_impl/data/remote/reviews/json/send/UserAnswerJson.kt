/*
 * Gson model of a review's author; its id is an Int, while the id in ReviewAnswerJson is a String.
 */
package com.torleno.islearn.feature_course_reviews_impl.data.remote.reviews.json.send

import com.google.gson.annotations.SerializedName

data class UserAnswerJson(
    @SerializedName("avatar_url") val avatarUrl: String,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("is_deleted") val isDeleted: Boolean,
)
