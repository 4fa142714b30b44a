/*
 * Gson response that pairs an error code with conversation updates, which may be absent.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

/**
 * errorCode is a var, so it can be reassigned after parsing.
 */
class ConversationJson(
    @SerializedName("error_code")
    var errorCode: MessagingErrorCodeJson,
    @SerializedName("updates")
    val updates: ConversationUpdatesJson?,
)
