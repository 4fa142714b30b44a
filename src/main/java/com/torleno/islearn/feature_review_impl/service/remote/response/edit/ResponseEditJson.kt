/*
 * Holds an edit reply as Gson reads it: a status code and the review's string id.
 */
package com.torleno.islearn.feature_review_impl.service.remote.response.edit

import com.google.gson.annotations.SerializedName

data class ResponseEditJson (
    @SerializedName("code") val code : Int,
    @SerializedName("review_id") val reviewId: String
)
