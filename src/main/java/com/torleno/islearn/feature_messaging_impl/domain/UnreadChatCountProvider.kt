package com.torleno.islearn.feature_messaging_impl.domain

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The number of chats and conversations with unread messages, for the main menu's badge.
 */
class UnreadChatCountProvider(
    private val userProvider: IUserProvider,
    private val repository: ChatListRepository,
) {
    val unreadChatCount: Flow<Int>
        get() = repository.observeUnreadCount().map { if (userProvider.isAuthenticated) it else 0 }.distinctUntilChanged()
}
