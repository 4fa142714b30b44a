/*
 * One review as sent by the server: its id, score, text, date string and author, plus flags for
 * whether it may be edited or deleted.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.reviews

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ReviewJson(
    @SerializedName("deletable")
    val deletable: Boolean = true,
    @SerializedName("editable")
    val editable: Boolean = false,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("rating")
    val rating: Int = 0,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("date")
    val date: String = "",
    @SerializedName("user")
    val user: UserJson
)
