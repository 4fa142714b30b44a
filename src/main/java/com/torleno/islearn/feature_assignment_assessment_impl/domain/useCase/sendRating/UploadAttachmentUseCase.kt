/*
 * Uploads one picked attachment for a rating draft and reports the result as a flow of upload
 * states. For a local file, invoke asks the gateway for an upload URL, copies the file into a temp
 * file in the cache directory and turns the gateway's upload progress into states. A remote
 * attachment completes at once with its existing id. Failures end in an Error state, and any temp
 * file is deleted on completion or failure.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.FileCopier
import com.torleno.islearn.coreutils.files.IFilesCache
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IRateAttemptGateway
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentUploadData
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentUploadUrl
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import java.io.File
import javax.inject.Inject
import kotlin.io.createTempFile
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class UploadAttachmentUseCase @Inject constructor(
    private val gateway: IRateAttemptGateway,
    private val fileCopier: FileCopier,
    private val filesCache: IFilesCache,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    /**
     * channelFlow is used so the private helpers can send states from the producer scope, and
     * flowOn moves the URL request, file copy and upload onto the io context.
     */
    suspend operator fun invoke(draft: AttemptRatingSender.Draft, attachment: PickedAttachment): Flow<UploadAttachmentState> = channelFlow {
        when (val attachmentSource = attachment.source) {
            is PickedAttachmentSource.Local -> {
                // A null result means getUploadUrl has already sent the error and closed the
                // channel, so the block just stops.
                val uploadUrl = getUploadUrl(draft, attachment.name, attachmentSource) ?: return@channelFlow
                val uploadData = AttachmentUploadData(uploadUrl.id, uploadUrl.uploadUrl, attachment)
                upload(attachment, uploadData, attachmentSource)
            }
            is PickedAttachmentSource.Remote -> {
                send(UploadAttachmentState.Complete(AttachmentId(attachmentSource.id.id)))
            }
        }
    }.flowOn(coroutineContextProvider.io)

    private suspend fun ProducerScope<UploadAttachmentState>.upload(
        attachment: PickedAttachment,
        uploadData: AttachmentUploadData,
        attachmentSource: PickedAttachmentSource.Local
    ) {
        val uploadUrl = uploadData.uploadUrl
        // With no upload URL there is nothing to upload to, so the id alone is reported as
        // complete.
        if (uploadUrl == null) {
            send(UploadAttachmentState.Complete(uploadData.id))
            return
        }

        // This holds whichever file currently exists, so that both the Complete branch and the
        // catch block can delete it. It starts as the temp file and is then replaced by the copy.
        var tempFileCopy: File? = null
        try {
            val tempFileName = uploadData.id.toString()
            // The extension gets a leading dot for the temp file suffix, so "pdf" becomes ".pdf".
            val extension = ".${attachment.extension}"
            // The cache directory is created if missing before the temp file is made inside it.
            val directory = filesCache.cacheDirectory.also { it.mkdirs() }
            val tempFile = createTempFile(tempFileName, extension, directory)
            tempFileCopy = tempFile

            val fileCopy = fileCopier.copyOrNull(attachmentSource.path, tempFile)
            // If the copy fails, the empty temp file is removed and an Unknown error is sent in
            // place of the gateway's error type.
            if (fileCopy == null) {
                tempFile.tryDelete()
                send(UploadAttachmentState.Error(ApiResult.ErrorType.Unknown))
                return
            }
            tempFileCopy = fileCopy

            // collect drives the upload. Each InProgress event becomes a state carrying total and
            // loaded, and Complete deletes the copy before reporting the id.
            gateway.uploadAttachment(fileCopy, uploadUrl)
                .onEach {
                    when (it) {
                        is AttachmentUploadProgress.InProgress -> send(UploadAttachmentState.InProgress(it.total, it.loaded))
                        AttachmentUploadProgress.Complete -> {
                            tempFileCopy?.tryDelete()
                            send(UploadAttachmentState.Complete(uploadData.id))
                        }
                    }
                }
                .collect()
        } catch (error: Exception) {
            // Exceptions from temp file creation, copying or the upload are logged, then reported
            // as Unknown after cleanup.
            analyticsLogger.log(error)
            tempFileCopy?.tryDelete()
            send(UploadAttachmentState.Error(ApiResult.ErrorType.Unknown))
        }
    }

    /**
     * Deletion errors are swallowed so that cleanup cannot replace the state being reported.
     */
    private fun File.tryDelete() {
        try {
            delete()
        } catch (ignored: Exception) {
        }
    }

    // On failure the error is sent, the channel is closed and null is returned.
    private suspend fun ProducerScope<UploadAttachmentState>.getUploadUrl(
        draft: AttemptRatingSender.Draft,
        attachmentName: String,
        attachmentSource: PickedAttachmentSource.Local
    ): AttachmentUploadUrl? {
        val result = gateway.getAttachmentUploadUrl(
            assignmentId = draft.assignmentId,
            enrollmentId = draft.enrollmentId,
            attachmentName = attachmentName,
            attachmentLength = File(attachmentSource.path).length()
        )
        return when (result) {
            is ApiResult.Success -> result.data
            is ApiResult.Error -> {
                send(UploadAttachmentState.Error(result.errorType))
                close()
                null
            }
        }
    }
}
