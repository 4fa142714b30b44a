/*
 * Gson reply to an acceptance, holding only the portal's ErrorCode.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure

import com.google.gson.annotations.SerializedName

data class AcceptResultJson(
    @SerializedName("error_code") val errorCode: ErrorCode
)
