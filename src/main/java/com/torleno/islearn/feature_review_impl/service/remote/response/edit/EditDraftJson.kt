/*
 * Gson-mapped edit body; unlike ReviewDraftJson, its rating is a Float.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.edit

import com.google.gson.annotations.SerializedName

data class EditDraftJson (
    @SerializedName("rating") val rating: Float,
    @SerializedName("text") val text: String
)
