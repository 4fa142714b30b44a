/*
 * Gson model of a conversation list response, read from the JSON keys error_code, user_uid and
 * conversations; all three fields are mutable.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingErrorCodeJson

data class ConversationSummaryListJson(

    @SerializedName("error_code")
    var errorCode: MessagingErrorCodeJson,

    @SerializedName("user_uid")
    var userUid: String,

    @SerializedName("conversations")
    var conversations: List<ConversationSummaryJson>

)
