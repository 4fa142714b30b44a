/*
 * Gson reads the policy info reply: page url, version, and an ErrorCode matched by its wire
 * string.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyInfoJson(
    @SerializedName("url") val url: String,
    @SerializedName("version") val version: Int,
    @SerializedName("error_code") val errorCode: ErrorCode
)
