package com.torleno.islearn.feature_messaging_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat list as last shown, kept in memory for the screens that look a chat up in it.
 */
@FeatureScope
class ChatListInMemoryCache @Inject constructor() {

    private val mChats = MutableStateFlow<List<Chat>>(emptyList())
    val chats: StateFlow<List<Chat>> = mChats.asStateFlow()

    private val mSummaries = MutableStateFlow<List<ChatSummary>>(emptyList())
    val summaries: StateFlow<List<ChatSummary>> = mSummaries.asStateFlow()

    fun updateChats(chats: List<Chat>) {
        mChats.value = chats
    }

    fun updateSummaries(summaries: List<ChatSummary>) {
        mSummaries.value = summaries
    }

    /** The user's direct chat with [employeeId], if the list holds one. */
    fun directChatId(employeeId: EmployeeId): ChatId? =
        mChats.value.find { (it.type as? Chat.Type.Direct)?.id == employeeId }?.id

    /** The user's older conversation with [employeeId], if the list holds one. */
    fun conversation(employeeId: EmployeeId): ChatSummary.Conversation? =
        mSummaries.value.filterIsInstance<ChatSummary.Conversation>().find { it.participantId == employeeId }

    fun clear() {
        mChats.value = emptyList()
        mSummaries.value = emptyList()
    }
}
