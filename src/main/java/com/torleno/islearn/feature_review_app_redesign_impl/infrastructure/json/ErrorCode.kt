/*
 * Gson reads and writes the strings "0" and "1" as these two outcomes.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.json

import com.google.gson.annotations.SerializedName

internal enum class ErrorCode {
    @SerializedName("0")
    SUCCESS,

    @SerializedName("1")
    ERROR
}
