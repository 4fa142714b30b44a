package com.torleno.islearn.feature_messaging_impl.app.messagingSubscription

import com.torleno.islearn.feature_messaging_impl.domain.ConversationId

/**
 * Carries only the conversation id, with no message body or sender.
 */
data class RealTimeMessage(
    val conversationId: ConversationId
)
