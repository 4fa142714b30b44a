/*
 * Holds a review's author as Gson reads it; its id is an Int, unlike the review's String id.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.postreview

import com.google.gson.annotations.SerializedName

data class UserAnswerJson(
    @SerializedName("avatar_url") val avatarUrl: String,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("is_deleted") val isDeleted: Boolean
)
