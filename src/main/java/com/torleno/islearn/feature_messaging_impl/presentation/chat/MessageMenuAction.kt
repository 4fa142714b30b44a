/*
 * Actions that a message's context menu can request, each carrying the id of the message it
 * applies to.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId

sealed interface MessageMenuAction {

    val messageId: ChatMessageId

    data class Edit(override val messageId: ChatMessageId) : MessageMenuAction

    data class Delete(override val messageId: ChatMessageId) : MessageMenuAction

    data class Copy(override val messageId: ChatMessageId) : MessageMenuAction
}
