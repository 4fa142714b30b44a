package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.infrastructure.ConversationRepository
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.DownloadAttachmentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class OpenAttachedUseCase(
    private val conversationRepository: ConversationRepository,
) {

    /**
     * Runs the repository call on Dispatchers.IO, so a caller on the main thread can await the
     * result without blocking.
     */
    suspend operator fun invoke(
        attachment: Attachment,
    ): DownloadAttachmentResult = withContext(Dispatchers.IO) {
        conversationRepository.getAttachment(attachment)
    }
}
