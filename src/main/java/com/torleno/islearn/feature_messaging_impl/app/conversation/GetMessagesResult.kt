package com.torleno.islearn.feature_messaging_impl.app.conversation

/**
 * Outcome of fetching messages; every case is a data-free singleton.
 */
internal sealed class GetMessagesResult {
    object Success : GetMessagesResult()
    object ErrorConversationNotFound : GetMessagesResult()
    object ErrorConnection : GetMessagesResult()
    object ErrorUnknown : GetMessagesResult()
}
