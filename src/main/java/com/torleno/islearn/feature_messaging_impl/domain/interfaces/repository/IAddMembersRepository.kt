package com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember

interface IAddMembersRepository {
    /** Stores the chat's members as the portal gives them; [actualMemberIds] are those still in the chat. */
    suspend fun updateMembers(chatId: ChatId, members: List<ChatMember>, actualMemberIds: List<String>)
}
