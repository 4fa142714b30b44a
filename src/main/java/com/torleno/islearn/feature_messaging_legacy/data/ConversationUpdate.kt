/*
 * Pairs a conversation's summary with the messages added, edited or deleted.
 */
package com.torleno.islearn.feature_messaging_legacy.data

import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummary

data class ConversationUpdate(
    val conversation: ConversationSummary, val messagesUpdate: MessagesUpdate
)
