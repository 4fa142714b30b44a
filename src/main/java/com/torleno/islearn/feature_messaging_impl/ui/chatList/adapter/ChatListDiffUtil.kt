/*
 * Compares chat-list versions: rows match by itemType, and getDiff lists the shown fields that
 * changed.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit

object ChatListDiffUtil : BaseDiffUnit<ChatItem, ChatItemDiff>() {

    /**
     * Data class equality also compares Chat's type and isPartnerDeleted, so a change in those
     * makes the row a different item.
     */
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem) = oldItem.itemType == newItem.itemType

    /**
     * Returns an empty list if nothing changed; if only text and unread count (2 to 3) differ, the
     * result is [LAST_MESSAGE_TEXT, UNREAD_COUNT].
     */
    override fun getDiff(oldItem: ChatItem, newItem: ChatItem): List<ChatItemDiff> {
        val result = mutableListOf<ChatItemDiff>()

        if (oldItem.imageUrl != newItem.imageUrl) {
            result += ChatItemDiff.IMAGE_URL
        }
        if (oldItem.name != newItem.name) {
            result += ChatItemDiff.NAME
        }
        if (oldItem.lastMessageText != newItem.lastMessageText) {
            result += ChatItemDiff.LAST_MESSAGE_TEXT
        }
        if (oldItem.modifiedAt != newItem.modifiedAt) {
            result += ChatItemDiff.MODIFIED_AT
        }
        if (oldItem.unreadMessagesCount != newItem.unreadMessagesCount) {
            result += ChatItemDiff.UNREAD_COUNT
        }

        return result
    }
}
