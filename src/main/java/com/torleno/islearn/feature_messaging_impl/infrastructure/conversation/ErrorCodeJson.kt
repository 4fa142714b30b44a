package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson

/**
 * A body that holds nothing but an error code.
 */
data class ErrorCodeJson(
    @SerializedName("error_code")
    val errorCode: MessagingErrorCodeJson,
)
