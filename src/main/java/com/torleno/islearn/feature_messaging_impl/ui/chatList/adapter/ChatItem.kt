/*
 * One row of the chat list: its display fields plus a Type that tells a current chat from a legacy
 * direct conversation and serves as the row's identity.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType

data class ChatItem(
    val itemType: Type,
    val name: String,
    val imageUrl: String?,
    val unreadMessagesCount: Int,
    val modifiedAt: String,
    val lastMessageText: CharSequence,
) : BaseAdapterItem(0) {

    /**
     * Because Type is sealed, the view holder's when blocks need no else branch.
     */
    sealed interface Type {
        data class Chat(
            val id: ChatId,
            val type: ChatType,
            val isPartnerDeleted: Boolean = false,
        ) : Type

        data class LegacyDirect(
            val id: ConversationId,
        ) : Type
    }
}
