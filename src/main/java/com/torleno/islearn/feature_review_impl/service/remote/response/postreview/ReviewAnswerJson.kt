/*
 * Holds one review as Gson reads it, with flags saying whether it may be deleted or edited; the
 * date stays an unparsed String and the author nests as UserAnswerJson.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.postreview

import com.google.gson.annotations.SerializedName

data class ReviewAnswerJson(
    @SerializedName("deletable") val deletable: Boolean,
    @SerializedName("editable") val editable: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("text") val text: String,
    @SerializedName("date") val date: String,
    @SerializedName("user") val user: UserAnswerJson
)
