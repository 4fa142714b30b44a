/*
 * Cancels, on the io context, a download that ConversationRepository is running, identified by a
 * file id.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_legacy.data.ConversationRepository
import kotlinx.coroutines.withContext

/**
 * Stops the download of an attachment being opened.
 */
class CancelOpeningAttachedFileUseCase(
    private val repository: ConversationRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Returns whatever cancelDownload returns. The id is a plain Long, not an AttachmentId.
     */
    suspend operator fun invoke(fileId: Long) = withContext(coroutineContextProvider.io) {
        repository.cancelDownload(fileId)
    }
}
