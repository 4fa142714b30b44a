/*
 * Five constants, one per conversation field, from avatar URL to unread message count.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversationList

enum class ConversationDiffState {
    AVATAR_URL, NAME, LAST_MESSAGE, DATE, UNREAD_MESSAGE_COUNT
}
