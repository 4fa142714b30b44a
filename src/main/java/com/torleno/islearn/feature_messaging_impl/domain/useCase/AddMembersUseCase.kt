/*
 * Runs the add call on the IO context. Only if that call succeeds does it reload the chat's
 * members into storage and clear ChatMembersProvider (the second step is skipped for dashboard
 * calls).
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IAddChatMembersGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IAddMembersRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Adds employees to a group chat; [isFromDashboard] says they were chosen outside the chat's
 * screens (on a dashboard), so the chat's screens' choice is left alone.
 */
class AddMembersUseCase @Inject constructor(
    private val gateway: IAddChatMembersGateway,
    private val repository: IAddMembersRepository,
    private val chatMembersProvider: ChatMembersProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(chatId: ChatId, employeeIds: List<String>, isFromDashboard: Boolean): ApiResult<Unit> =
        withContext(coroutineContextProvider.io) {
            // The add call's own result is returned unchanged. A failed member reload after a
            // successful add is not reported, and the stored members then stay as they were.
            gateway.addMembers(chatId.value, employeeIds).also {
                // The getMembers result is mapped only to store it. For example, adding ["e1"] to
                // chat "c1" succeeds, and then the members of "c1" and the ids of those still in
                // it are written through updateMembers.
                if (it is ApiResult.Success) gateway.getMembers(chatId.value).map { (members, actualIds) -> repository.updateMembers(chatId, members, actualIds) }
                if (it is ApiResult.Success && !isFromDashboard) chatMembersProvider.clear()
            }
        }
}
