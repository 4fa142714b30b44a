/*
 * Gson reads the portal's error code, 0 to 3, into one of these named cases.
 */
package com.torleno.islearn.feature_privacy_policy_impl.infrastructure

import com.google.gson.annotations.SerializedName

/**
 * A code not listed here reads as null.
 */
enum class ErrorCode {
    @SerializedName("0")
    SUCCESS,
    @SerializedName("1")
    SECURITY_POLICY_DISABLED,
    @SerializedName("2")
    INVALID_SECURITY_POLICY_VERSION,
    @SerializedName("3")
    PERMISSION_DENIED
}
