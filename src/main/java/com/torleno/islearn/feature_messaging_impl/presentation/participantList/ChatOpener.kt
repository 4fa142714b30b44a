/*
 * Passes the latest open-chat request from callers to a collector through a state flow. The flow
 * keeps only the newest request and replays it to each new collector, so the handler calls reset
 * after acting on it. The event property filters out null, so reset emits nothing.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.participantList

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Emits requests to open a chat.
 */
@FeatureScope
class ChatOpener @Inject constructor() {

    sealed interface Event {
        data class OpenChat(
            // null when a direct conversation is opened by employee id,
            // set when an existing chat is opened by its id
            val chatId: ChatId? = null,
            val type: ChatType
        ) : Event
    }

    private val mEvent = MutableStateFlow<Event?>(null)
    val event: Flow<Event> get() = mEvent.asStateFlow().filterNotNull()

    /**
     * Leaves chatId null and wraps the id in a Direct chat type with a default employee name.
     */
    fun openConversation(id: String) {
        mEvent.value = Event.OpenChat(
            type = ChatType.Direct(Employee(EmployeeId(id), EmployeeName.default(), null))
        )
    }

    fun openChat(id: String, type: ChatType) {
        // A state flow skips equal values, so an equal request set twice without a reset in
        // between is emitted only once.
        mEvent.value = Event.OpenChat(
            chatId = ChatId(id),
            type = type
        )
    }

    fun reset() {
        mEvent.value = null
    }
}
