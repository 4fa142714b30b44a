/*
 * The outcomes of deleting an older conversation: success, a connection or unknown error,
 * messaging disabled, or no such conversation.
 */
package com.torleno.islearn.feature_messaging_common.legacy

sealed class DeleteConversationResult {
    object Success : DeleteConversationResult()
    object ErrorConnection : DeleteConversationResult()
    object ErrorUnknown : DeleteConversationResult()
    object MessagingIsDisabled : DeleteConversationResult()
    object ConversationNotFound : DeleteConversationResult()
}
