package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.withContext

class RefreshConversationUseCase(
    private val repository: ConversationRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Switches to the io context so the update fetch does not run on the caller's thread.
     */
    suspend operator fun invoke(): GetMessagesResult = withContext(coroutineContextProvider.io) {
        repository.getUpdates()
    }
}
