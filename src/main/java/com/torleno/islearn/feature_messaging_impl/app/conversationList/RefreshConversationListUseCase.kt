/*
 * Refreshes the conversation list by having the repository synchronize conversations on the IO
 * dispatcher.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversationList

import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class RefreshConversationListUseCase(
    private val repository: MessagingRepository
) : IRefreshConversationListUseCase {

    override suspend fun invoke() {
        Timber.d("Refresh conversation list start")
        // The caller suspends until synchronization finishes, while the repository call runs off
        // the caller's thread.
        withContext(Dispatchers.IO) {
            repository.synchronizeConversations()
        }
    }


}
