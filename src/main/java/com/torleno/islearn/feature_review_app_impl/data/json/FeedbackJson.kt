/*
 * Gson shape of negative feedback: keys come from @SerializedName, not the Kotlin names, so model
 * is written as "device" and score as "rating", and every value is a string.
 */
package com.torleno.islearn.feature_review_app_impl.data.json

import com.google.gson.annotations.SerializedName

data class FeedbackJson(
    @SerializedName("scenario") val scenario: String,
    @SerializedName("device") val model: String,
    @SerializedName("os") val os: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("app_version") val version: String,
    @SerializedName("mapi_version") val externalId: String,
    @SerializedName("rating") val score: String,
    @SerializedName("review") val text: String,
    @SerializedName("email") val contactEmail: String,
)
