package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.Message

data class MessageList(
    val messages: List<Message>,
    val hasNewMessages: Boolean,
    val unreadCount: Int
) {
    companion object {
        /**
         * No messages, no new-message flag, zero unread.
         */
        fun empty(): MessageList = MessageList(emptyList(), false, 0)
    }
}
