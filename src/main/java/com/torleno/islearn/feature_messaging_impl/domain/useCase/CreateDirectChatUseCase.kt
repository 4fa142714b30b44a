package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Starts the user's direct chat with an employee (the portal gives the existing one if there is
 * one), and stores it.
 */
class CreateDirectChatUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val repository: ChatRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(employeeId: String): ApiResult<ChatId> = withContext(coroutineContextProvider.io) {
        gateway.createDirectChat(employeeId).also { result ->
            if (result is ApiResult.Success) reload(gateway, repository, result.data.value)
        }
    }
}
