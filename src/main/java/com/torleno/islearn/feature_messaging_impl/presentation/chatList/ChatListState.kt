/*
 * Holds the immutable UI state of the chat list: its rows, the search query and whether search is
 * open, the wait dialog flag, and which screen variant is shown.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList

import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatItem

internal data class ChatListState(
    val isWaitDialogVisible: Boolean,
    val items: List<ChatItem>,
    val searchQuery: String,
    val screen: Screen,
    val isSearchOpen: Boolean,
) {
    companion object {
        /**
         * Starting state: nothing loaded, search closed and empty, no wait dialog, INIT screen.
         */
        fun default() = ChatListState(
            isWaitDialogVisible = false,
            items = emptyList(),
            searchQuery = "",
            screen = Screen.INIT,
            isSearchOpen = false
        )
    }

    enum class Screen {
        INIT,
        CONTENT,
        EMPTY,
        NO_SUCH_USERS
    }
}
