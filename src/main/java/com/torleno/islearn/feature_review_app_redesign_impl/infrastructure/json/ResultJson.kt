/*
 * Gson reads a response's error_code field into an ErrorCode value.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.infrastructure.json

import com.google.gson.annotations.SerializedName

internal data class ResultJson (
    @SerializedName("error_code")
    val errorCode: ErrorCode
)
