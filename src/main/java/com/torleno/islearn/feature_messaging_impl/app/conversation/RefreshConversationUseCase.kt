package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class RefreshConversationUseCase(
    private val repository: ConversationRepository,
) {
    /**
     * Switches to Dispatchers.IO so the update fetch does not run on the caller's thread.
     */
    suspend operator fun invoke(): GetMessagesResult = withContext(Dispatchers.IO) {
        repository.getUpdates()
    }
}
