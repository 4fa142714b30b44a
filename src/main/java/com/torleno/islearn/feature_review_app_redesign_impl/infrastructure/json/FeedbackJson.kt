/*
 * Holds one feedback submission for Gson, with every value sent as a string, including the rating.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.json

import com.google.gson.annotations.SerializedName

internal data class FeedbackJson(
    @SerializedName("scenario")
    val scenario: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("mapi_version")
    val apiVersion: String,
    @SerializedName("rating")
    val rating: String,
    @SerializedName("review")
    val review: String
)
