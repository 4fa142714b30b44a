/*
 * Three kinds of change: the whole list, the visible conversation, or one conversation picked by
 * its id.
 */
package com.torleno.islearn.feature_messaging_common.legacy

/**
 * What changed among the older conversations.
 */
sealed interface LegacyMessagingEvent {
    object UpdateListConversation : LegacyMessagingEvent
    object UpdateVisibleConversation : LegacyMessagingEvent
    data class UpdateConversation(val conversationId: ConversationId) : LegacyMessagingEvent
}
