/*
 * Sends a draft through the repository and hands back its progress as a flow.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

public class SendMessageUseCase(
    private val repository: ConversationRepository,
) {
    /**
     * flowOn runs the repository flow on the IO dispatcher, while collectors still receive
     * progress on their own context.
     */
    operator fun invoke(draft: MessageDraft): Flow<SendMessageProgress> = repository
        .sendMessage(draft)
        .flowOn(Dispatchers.IO)
}
