package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MarkMessagesAsReadUseCase(
    private val repository: ConversationRepository,
) {

    suspend operator fun invoke(
        unreadCount: Int
    ) {
        // Runs on the IO dispatcher so the repository call stays off the caller's thread.
        withContext(Dispatchers.IO) {
            // A zero or negative count skips the call.
            if (unreadCount > 0) {
                repository.markMessagesAsRead()
            }
        }
    }
}
