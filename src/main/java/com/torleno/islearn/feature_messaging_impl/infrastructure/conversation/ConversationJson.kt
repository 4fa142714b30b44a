package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson

/**
 * Response wrapper; updates may be absent, so check it before reading conversation info or
 * messages.
 */
class ConversationJson(
    @SerializedName("error_code")
    var errorCode: MessagingErrorCodeJson,
    @SerializedName("updates")
    val updates: ConversationUpdatesJson?,
)
