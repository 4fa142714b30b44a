/*
 * Deletes one conversation through the messaging repository and returns the repository's typed
 * result as is.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteConversationUseCase(
    private val messagingRepository: MessagingRepository,
) {

    suspend fun invoke(conversationId: ConversationId): DeleteConversationResult {
        // Runs the repository call on the IO dispatcher, so a caller on the main thread only
        // suspends instead of blocking.
        return withContext(Dispatchers.IO) {
            messagingRepository.deleteConversation(conversationId)
        }
    }

}
