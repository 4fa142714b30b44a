package com.torleno.islearn.feature_messaging_impl.app.eventDispatcher

import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId

/**
 * Messaging events that can be dispatched across the module.
 */
sealed class MessagingEvent {
    object ConversationListChanged : MessagingEvent()
    /**
     * Unlike the object events, carries the affected participant so subscribers can filter on it.
     */
    class ConversationChanged(val participantId: ParticipantId) : MessagingEvent()
    object UnreadConversationCountChanged : MessagingEvent()
}
