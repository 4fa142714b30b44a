package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Loads the members of the group chats where one of the given employees (the senders of their
 * last messages) is not known on the device yet.
 */
class RefreshGroupChatMembersUseCase @Inject internal constructor(
    private val refreshChatMembers: RefreshChatMembersUseCase,
    private val repository: ChatRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(memberIds: Map<ChatId, List<EmployeeId>>) = withContext(coroutineContextProvider.io) {
        memberIds.forEach { (chatId, ids) ->
            val known = repository.knownMemberIds(chatId)
            if (known.isEmpty() || ids.any { it.value !in known }) refreshChatMembers(chatId.value)
        }
    }
}
