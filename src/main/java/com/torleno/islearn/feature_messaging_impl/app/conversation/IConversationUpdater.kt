/*
 * Lets a caller register a callback for updates to a conversation id and later remove it; removal
 * names no listener.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.ConversationId

interface IConversationUpdater {
    fun addConversationUpdateListener(
        conversationId: ConversationId,
        onUpdateConversation: () -> Unit
    )

    fun removeConversationUpdateListener()
}
