/*
 * Names the outcome of fetching messages: success or one of three error kinds, none carrying data.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

sealed class GetMessagesResult {
    object Success : GetMessagesResult()
    object ErrorConversationNotFound : GetMessagesResult()
    object ErrorConnection : GetMessagesResult()
    object ErrorUnknown : GetMessagesResult()
}
