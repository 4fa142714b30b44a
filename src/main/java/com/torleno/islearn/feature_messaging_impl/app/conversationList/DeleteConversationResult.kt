/*
 * Outcomes of deleting a conversation: success, a connection or unknown failure, messaging turned
 * off, or no such conversation.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

sealed class DeleteConversationResult {
    object Success : DeleteConversationResult()

    object ErrorConnection : DeleteConversationResult()
    object ErrorUnknown : DeleteConversationResult()

    object MessagingIsDisabled : DeleteConversationResult()
    object ConversationNotFound : DeleteConversationResult()
}
