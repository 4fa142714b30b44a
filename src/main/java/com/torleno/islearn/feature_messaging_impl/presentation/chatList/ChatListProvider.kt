/*
 * Picks one chat list source by the user's preferred messaging version and maps each emission into
 * a ChatList that carries the rows for the list screen.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV1UseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.GetChatListV2UseCase
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The chat list in the form of the user's messaging version, with its rows.
 */
internal class ChatListProvider @Inject constructor(
    private val userProvider: IUserProvider,
    private val getChatListV1: GetChatListV1UseCase,
    private val getChatListV2: GetChatListV2UseCase,
    private val itemsMapper: ItemsMapper,
) {
    /**
     * Only one of chats and summaries is filled for each version; the other stays empty.
     */
    data class ChatList(val chats: List<Chat>, val summaries: List<ChatSummary>, val items: List<ChatItem>)

    /**
     * The version is read once per observe call: V_2 or later uses the V2 source and anything
     * older uses V1. A later change takes effect only on the next observe.
     */
    fun observe(): Flow<ChatList> =
        if (userProvider.features.messagingSettings.preferredVersion >= MessagingVersion.V_2) {
            getChatListV2().map { ChatList(it, emptyList(), itemsMapper.mapChats(it)) }
        } else {
            getChatListV1().map { ChatList(emptyList(), it, itemsMapper.mapSummaries(it)) }
        }
}
