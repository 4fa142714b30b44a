package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.Message
import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMessageUseCase(
    private val repository: ConversationRepository
) {

    /**
     * Moves the repository call onto the IO dispatcher and returns its result unchanged.
     */
    suspend operator fun invoke(message: Message): DeleteMessageResult =
        withContext(Dispatchers.IO) {
            repository.deleteMessage(message)
        }
}
