/*
 * Author details attached to a review: avatar link, numeric id, display name and a flag marking a
 * deleted account.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.reviews

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class UserJson(
    @SerializedName("avatar_url")
    val avatarUrl: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false
)
