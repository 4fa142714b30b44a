/*
 * Implements the shared legacy deletion interface by handing the conversation id to the
 * conversation list repository on the io context and returning its result as is.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.DeleteConversationResult
import com.torleno.islearn.feature_messaging_common.legacy.IDeleteConversationUseCase
import com.torleno.islearn.feature_messaging_impl.data.local.ConversationListRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Deletes an older (v1) conversation on the portal and on the device. */
class DeleteConversationUseCase @Inject constructor(
    private val repository: ConversationListRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IDeleteConversationUseCase {
    /**
     * There is no extra handling here: whatever the repository reports, including a failure,
     * becomes the caller's result.
     */
    override suspend fun invoke(conversationId: ConversationId): DeleteConversationResult =
        withContext(coroutineContextProvider.io) { repository.delete(conversationId) }
}
