package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IClearChatsRepository
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IClearMessagesRepository
import javax.inject.Inject

/** Drops the chats and their messages kept on the device (another user signs in). */
class ClearGroupChatDataUseCase @Inject constructor(
    private val repository: IClearChatsRepository,
    private val messagesRepository: IClearMessagesRepository,
) {
    operator fun invoke() {
        repository.clearChats()
        messagesRepository.clearMessages()
    }
}
