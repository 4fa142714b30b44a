/*
 * Bundles messages with a new-messages flag and an unread count; empty() yields none, false and
 * zero.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

data class MessageList(
    val messages: List<Message>,
    val hasNewMessages: Boolean,
    val unreadCount: Int
) {
    companion object {
        fun empty(): MessageList = MessageList(emptyList(), false, 0)
    }
}
