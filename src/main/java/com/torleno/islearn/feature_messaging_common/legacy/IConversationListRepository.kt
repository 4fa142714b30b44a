package com.torleno.islearn.feature_messaging_common.legacy

import com.torleno.islearn.core_employee.domain.EmployeeId
import kotlinx.coroutines.flow.Flow

/**
 * The older conversations the chat list keeps: the conversation with a participant, and the list
 * refreshed from the portal.
 */
interface IConversationListRepository {

    /** The conversation with [participantId], each time it changes; none until there is one. */
    fun observe(participantId: EmployeeId): Flow<ConversationSummary>

    fun get(participantId: EmployeeId): ConversationSummary?

    /** Loads the conversations from the portal; false when that failed. */
    suspend fun refresh(): Boolean

    suspend fun delete(id: ConversationId): DeleteConversationResult
}
