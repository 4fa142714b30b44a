package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.withContext

class MarkMessagesAsReadUseCase(
    private val repository: ConversationRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(
        unreadCount: Int
    ) {
        // Runs on the io context so the repository call stays off the caller's thread.
        withContext(coroutineContextProvider.io) {
            // A zero or negative count skips the call.
            if (unreadCount > 0) {
                repository.markMessagesAsRead()
            }
        }
    }
}
