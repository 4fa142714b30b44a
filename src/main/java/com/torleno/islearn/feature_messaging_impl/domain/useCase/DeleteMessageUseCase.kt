/*
 * Deletes one message by calling the portal gateway with the chat and message ids and, after
 * success, removing that message from the local messages repository, all on the io context.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatMessagesRepository
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Deletes the user's message on the portal and on the device. */
class DeleteMessageUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val repository: ChatMessagesRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(chatId: String, messageId: String): ApiResult<Unit> = withContext(coroutineContextProvider.io) {
        gateway.deleteMessage(chatId, messageId).also {
            // The single id is wrapped in a one-element list because removeMessages takes a batch.
            // This step runs only after the portal reports success, so a failed deletion leaves
            // the message stored on the device.
            if (it is ApiResult.Success) repository.removeMessages(chatId, listOf(ChatMessageId(messageId)))
        }
    }
}
