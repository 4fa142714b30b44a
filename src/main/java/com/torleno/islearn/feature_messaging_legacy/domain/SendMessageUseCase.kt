package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class SendMessageUseCase(
    private val repository: ConversationRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val checkAttachmentsSize: CheckAttachmentsSizeUseCase,
) {
    /**
     * Not suspend: flowOn moves only the upstream sendMessage work to io, while collection stays
     * in the collector's own context. Attachments over the portal's size limit are not sent.
     */
    operator fun invoke(draft: MessageDraft): Flow<SendMessageProgress> =
        if (!checkAttachmentsSize(draft.attachments)) {
            flowOf(SendMessageProgress.ErrorAttachmentsTooLarge(checkAttachmentsSize.maxSizeInMegabytes))
        } else {
            repository.sendMessage(draft).flowOn(coroutineContextProvider.io)
        }
}
