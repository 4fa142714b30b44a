package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.withContext

class DeleteMessageUseCase(
    private val repository: ConversationRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Moves the repository call onto the io context and returns its result unchanged.
     */
    suspend operator fun invoke(message: Message): DeleteMessageResult =
        withContext(coroutineContextProvider.io) {
            repository.deleteMessage(message)
        }
}
