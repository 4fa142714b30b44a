package com.torleno.islearn.feature_messaging_common.legacy

import kotlinx.coroutines.flow.Flow

/**
 * Tells an open conversation that it changed on the portal.
 */
interface IConversationUpdater {

    /** Emits each time the conversation [conversationId] (or the visible one) has news. */
    fun getConversationUpdateListener(conversationId: Long): Flow<Unit>

    /** The conversation screen is gone. */
    fun onCleared()
}
