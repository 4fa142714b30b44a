/*
 * Gson shape of a reply whose error_code key is read as an ErrorCode.
 */
package com.torleno.islearn.feature_review_app_impl.data.json

import com.google.gson.annotations.SerializedName

data class ResultJson(
    @SerializedName("error_code") val errorCode: ErrorCode,
)
