/*
 * Gson wrapper that reads only the error_code field of a messaging response.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class ErrorCodeJson(
    @SerializedName("error_code")
    val errorCode: MessagingErrorCodeJson,
)
