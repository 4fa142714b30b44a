/*
 * Gson body for an acceptance, carrying the accepted version number.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure

import com.google.gson.annotations.SerializedName

data class AcceptBodyJson(
    @SerializedName("version") val version: Int
)
