package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.withContext

class OpenAttachedUseCase(
    private val conversationRepository: ConversationRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Runs the repository call on the io context, so a caller on the main thread can await the
     * result without blocking.
     */
    suspend operator fun invoke(
        attachment: Attachment,
    ): DownloadAttachmentResult = withContext(coroutineContextProvider.io) {
        conversationRepository.getAttachment(attachment)
    }
}
