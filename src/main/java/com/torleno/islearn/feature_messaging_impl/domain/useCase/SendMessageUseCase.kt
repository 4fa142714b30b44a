/*
 * Checks the size of the picked local files, uploads each local attachment from a temporary copy
 * and collects the ids of all attachments, remote ones included, before sending or editing the
 * message. Upload progress goes to onProgress as a percentage. Each outcome is wrapped in Result,
 * and every outcome after the size check is logged to analytics.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.FileCopier
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Sends a message, or edits the user's message, with its attachments: each picked file is copied
 * to the cache (the picker may drop its own copy) and uploaded first, reporting its progress.
 */
class SendMessageUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val checkAttachmentsSize: CheckAttachmentsSizeUseCase,
    private val fileCopier: FileCopier,
    private val filesCache: IFilesCache,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * AttachmentsTooLarge is returned before any file is copied or uploaded, and no analytics
     * event is logged for it.
     */
    sealed interface Result {
        data class Success(val message: ChatMessage) : Result
        data class Error(val errorType: ApiResult.ErrorType) : Result
        object AttachmentsTooLarge : Result
    }

    suspend operator fun invoke(
        chatId: String,
        text: String,
        attachments: List<PickedAttachment>,
        subjectId: String?,
        editedMessageId: ChatMessageId?,
        onProgress: (PickedAttachment, Float) -> Unit,
    ): Result = withContext(coroutineContextProvider.io) {
        // Only Local sources are measured; Remote sources are not checked.
        val local = attachments.mapNotNull { attachment -> (attachment.source as? PickedAttachmentSource.Local)?.let { attachment to File(it.path) } }
        if (!checkAttachmentsSize(local.map { it.second })) return@withContext Result.AttachmentsTooLarge
        val ids = mutableListOf<AttachmentId>()
        // Attachments are handled in list order, so ids keep that order when passed to
        // sendMessage.
        attachments.forEach { attachment ->
            when (val source = attachment.source) {
                is PickedAttachmentSource.Remote -> ids += AttachmentId(source.id.uid)
                is PickedAttachmentSource.Local -> {
                    val copy = fileCopier.copy(File(source.path), File(filesCache.cacheDirectory, "messaging/${UUID.randomUUID()}"))
                    val uploaded = try {
                        // Progress is sent * 100 / total, so 512 of 2048 bytes gives 25.0. A total
                        // of 0 reports 0 rather than dividing by zero.
                        gateway.uploadAttachment(attachment.name, copy) { sent, total ->
                            onProgress(attachment, if (total > 0) sent * 100f / total else 0f)
                        }
                    } finally {
                        // The copy is deleted whether the upload succeeds, fails or throws.
                        copy.delete()
                    }
                    // The first failed upload ends the call without sending. The log then records
                    // ids.size, the number of attachment ids gathered so far.
                    when (uploaded) {
                        is ApiResult.Success -> ids += uploaded.data.also { onProgress(attachment, 100f) }
                        is ApiResult.Error -> return@withContext Result.Error(uploaded.errorType).also { log(false, text, ids.size) }
                    }
                }
            }
        }
        // subjectId and editedMessageId are passed through unchanged, and the analytics event is
        // logged for both outcomes.
        when (val sent = gateway.sendMessage(chatId, text, ids, subjectId, editedMessageId)) {
            is ApiResult.Success -> Result.Success(sent.data).also { log(true, text, ids.size) }
            is ApiResult.Error -> Result.Error(sent.errorType).also { log(false, text, ids.size) }
        }
    }

    /**
     * Logs the text length, the outcome and the attachment count under a single event name.
     */
    private fun log(isSuccess: Boolean, text: String, attachmentsCount: Int) =
        analyticsLogger.log("isp_messaging_send_message") {
            putInt("text_length", text.length)
            putBoolean("is_success", isSuccess)
            putInt("attachments_count", attachmentsCount)
        }
}
