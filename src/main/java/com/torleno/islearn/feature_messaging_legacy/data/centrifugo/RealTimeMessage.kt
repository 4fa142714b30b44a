/*
 * Incoming real-time message that carries only the affected conversation's id.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

import com.torleno.islearn.feature_messaging_common.legacy.ConversationId


data class RealTimeMessage(
    val conversationId: ConversationId
)
