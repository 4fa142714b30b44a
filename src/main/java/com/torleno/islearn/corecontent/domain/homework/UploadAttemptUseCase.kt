/*
 * Uploads the stored attachments of a homework attempt draft, then submits the draft as a new
 * attempt or as an edit of an existing one. invoke runs the steps in a fixed order. It loads the
 * draft's attachments and their total size, and reserves an extra slice of the progress total for
 * the final sync. It then sends each attachment, first creating a server record and then uploading
 * a temporary copy of the file, and submits the attempt only if no attachment step set the error
 * flag. Per-attachment state, server file ids and progress are written to local assignment
 * storage, while progress and errors are reported to the listener.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.corecontent.repository.homework.SentAttachCode
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.IUploadAttachmentListener
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.domain.FileKey

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * attemptToEditId selects between adding a new attempt (null) and editing the attempt with that
 * id.
 */
internal class UploadAttemptUseCase(
    private val attemptDraft: AttemptDraft,
    private val attemptToEditId: Long?,
    private val fileStorage: ILocalFilesStorage,
    private val homeworkStorage: ILocalAssignmentStorage,
    private val homeworkGateway: IHomeworkGateway,
    private val listener: IAttemptUploaderListener,
    private val analyticsLogger: IAnalyticsLogger,
) {
    private val mContentId = attemptDraft.contentId
    private val mCourseId = attemptDraft.courseId
    /**
     * Count of attachments marked sent in this run; showProgress uses it to pick the file number
     * shown.
     */
    private var mSentAttachments = 0
    /**
     * Sum of attachment sizes plus the sync slice added in initUploadProgress; this is the
     * progress total.
     */
    private var mTotalBytesToSend = 0L
    /**
     * Bytes of attachments already finished; bytes of the file in flight are added on top only
     * when progress is shown.
     */
    private var mTotalBytesUploaded = 0L
    /**
     * Part of the progress total held back for submitting the attempt itself.
     */
    private var mSyncSize = 0L
    /**
     * Set by any failed attachment step; invoke checks it to decide whether to submit the attempt.
     */
    private val mSendWithErrors = AtomicBoolean(false)
    private var mAttachments = emptyList<Attachment>()

    /**
     * Progress totals need the attachment list first, and the flag is cleared before sending so an
     * earlier run's failure does not block this one.
     */
    suspend operator fun invoke() {
        initAttachments()
        mSendWithErrors.set(false)
        initUploadProgress()
        sendAttachmentsToServer()
        // The attempt stays unsent whenever any attachment failed, even if the others were sent.
        if (mSendWithErrors.get()) return
        sendLocalAttemptToServer()
    }

    // region Init

    private suspend fun initAttachments() {
        mAttachments = homeworkStorage.getAttachments(
            contentId = mContentId,
            courseId = mCourseId,
            attachedTo = AttachmentLinkType.NEW_ATTEMPT,
        )
        mTotalBytesToSend = mAttachments.sumOf { attachment -> attachment.fileSize }
    }

    private fun initUploadProgress() {
        // With 5000 bytes of attachments the sync slice is 100 and the total becomes 5100; with no
        // bytes to send the slice is 10, so the total is not zero.
        mSyncSize = if (mTotalBytesToSend == 0L) 10 else mTotalBytesToSend / 50
        mTotalBytesToSend += mSyncSize
    }

    // endregion // Init

    // region Attachments

    private fun sendAttachmentsToServer() {
        // fileId is written only after a completed upload, so a rerun after a partial failure
        // re-uploads only the attachments that lack it.
        for (attachment in mAttachments) {
            // todo добавить проверку на то -  первый запрос или повторная попытка
            if (attachment.fileId == null) {
                // ни разу вложение не отсылалось
                sendLocalAttachmentToServer(attachment)
            } else {
                // перевызываем метод, который завершает загрузку,
                // без повторной загрузки файла на сервер
                attachmentUploadFinished(attachment.id, attachment.fileSize)
            }
        }
    }

    private fun sendLocalAttachmentToServer(attachment: Attachment) {
        try {
            // The result's id becomes the attachment's fileId after upload, and its url is where
            // the file copy is sent.
            val sendAttachmentResult = homeworkGateway.createAttachment(attachment)
            when (sendAttachmentResult.code) {
                SentAttachCode.success -> sendAttachmentFileToUrl(
                    attachment = attachment,
                    receivedFileId = sendAttachmentResult.id,
                    receivedUrl = sendAttachmentResult.url,
                )

                // max_size maps to SIZE_EXCEEDED, and any other non-success code maps to
                // UPLOAD_ERROR.
                SentAttachCode.max_size -> {
                    setAttachmentSendError(
                        attachmentId = attachment.id,
                        sendingError = AttachmentSendState.SIZE_EXCEEDED,
                    )
                }

                else -> {
                    setAttachmentSendError(
                        attachmentId = attachment.id,
                        sendingError = AttachmentSendState.UPLOAD_ERROR,
                    )
                }
            }
        } catch (exception: DomainException) {
            // Exceptions thrown by sendAttachmentFileToUrl outside its own try, such as failing to
            // create the temporary file, also land in these handlers.
            analyticsLogger.log(exception)
            listener.showExceptionError(exception.error)
            setAttachmentSendError(
                attachmentId = attachment.id,
                sendingError = AttachmentSendState.UPLOAD_ERROR,
            )
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
            listener.showExceptionError(DomainError.UNKNOWN_ERROR)
            setAttachmentSendError(
                attachmentId = attachment.id,
                sendingError = AttachmentSendState.UPLOAD_ERROR,
            )
        }
    }

    private fun sendAttachmentFileToUrl(
        attachment: Attachment,
        receivedFileId: Long,
        receivedUrl: String,
    ) {
        // The key uses the local attachment id, not a server file id.
        val file = fileStorage.getFile(
            fileKey = FileKey(
                fileType = FileType.NEW_ATTACHMENT,
                fileId = attachment.id,
            )
        )

        // A missing or non-existent file marks the attachment failed without showing an error
        // through the listener.
        if (file == null) {
            setAttachmentSendError(
                attachmentId = attachment.id,
                sendingError = AttachmentSendState.UPLOAD_ERROR,
            )
            return
        }

        if (!file.exists()) {
            setAttachmentSendError(
                attachmentId = attachment.id,
                sendingError = AttachmentSendState.UPLOAD_ERROR,
            )
            return
        }

        // upload a temporary copy of the file placed next to the original
        val tempName = "${System.currentTimeMillis()}"
        val tempExt = ".${file.extension}"
        // The parent directory is cut at the last '/', so the path must contain one.
        val parent = file.path.substring(0, file.path.lastIndexOf("/"))
        // The millisecond prefix meets createTempFile's minimum prefix length of three characters,
        // and the suffix keeps the original extension.
        val tempFile = File.createTempFile(tempName, tempExt, File(parent))
        try {
            FileUtils.copyFile(file, tempFile)
            homeworkGateway.uploadAttachment(
                file = tempFile,
                url = receivedUrl,
                listener = object : IUploadAttachmentListener {
                    // bytesDownloaded counts this file's bytes sent so far; showProgress adds it
                    // to the finished files' bytes, and bytesTotal is not used.
                    override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                        showProgress(listener, bytesDownloaded, ProgressMode.FILE_UPLOAD)
                    }

                    override fun onComplete() {
                        // Storing the server file id lets a later run skip uploading this
                        // attachment and lets sendLocalAttemptToServer include it in the attempt.
                        homeworkStorage.updateLocalAttachmentFileId(
                            attachmentId = attachment.id,
                            fileId = receivedFileId,
                        )
                        attachmentUploadFinished(
                            attachmentId = attachment.id,
                            fileSize = attachment.fileSize,
                        )
                        // Only the temporary copy is deleted; the original file stays in storage.
                        FileUtils.deleteFile(tempFile)
                    }

                    override fun onError(cause: Throwable) {
                        setAttachmentSendError(
                            attachmentId = attachment.id,
                            sendingError = AttachmentSendState.UPLOAD_ERROR,
                        )
                        FileUtils.deleteFile(tempFile)
                        listener.showExceptionError(DomainError.FILE_NOT_UPLOADED)
                    }
                },
            )
        } catch (exception: Exception) {
            // Failures in copying or starting the upload are logged but not shown to the listener,
            // unlike errors reported through onError.
            analyticsLogger.log(exception)
            setAttachmentSendError(
                attachmentId = attachment.id,
                sendingError = AttachmentSendState.UPLOAD_ERROR,
            )
            FileUtils.deleteFile(tempFile)
        }
    }

    /**
     * Besides raising the shared flag, this resets the stored progress of the attachment to 0.
     */
    private fun setAttachmentSendError(attachmentId: Long, sendingError: AttachmentSendState) {
        mSendWithErrors.set(true)
        homeworkStorage.updateLocalAttachmentSendState(
            attachmentId = attachmentId,
            state = sendingError,
            progress = 0,
        )
    }

    /**
     * Used both when a fresh upload completes and for attachments that already had a fileId.
     */
    private fun attachmentUploadFinished(attachmentId: Long, fileSize: Long) {
        homeworkStorage.updateLocalAttachmentSendState(
            attachmentId = attachmentId,
            state = AttachmentSendState.SENT,
            progress = 100,
        )
        mSentAttachments++
        mTotalBytesUploaded += fileSize
        // Passes 0 because this file's bytes are now in mTotalBytesUploaded; after the first of
        // two 1000-byte files the bar shows 1000 of 2040 and file 2 of 2.
        showProgress(listener, 0L, ProgressMode.FILE_UPLOAD)
    }

    // endregion // Attachments

    // region Attempt

    private suspend fun sendLocalAttemptToServer() {
        // Loaded now equals all attachment bytes while the total still includes the sync slice, so
        // the bar stops short of full.
        showProgress(listener, 0L, ProgressMode.SYNC)

        // актуализируем список ID вложений для попытки
        attemptDraft.attachmentsIds = homeworkStorage.getAttachments(
            contentId = mContentId,
            courseId = mCourseId,
            attachedTo = AttachmentLinkType.NEW_ATTEMPT,
        )
            .mapNotNull { it.fileId }
            .filter { it >= 0 }

        try {
            val sendAttemptResult = if (attemptToEditId == null) {
                homeworkGateway.addAttempt(attemptDraft)
            } else {
                homeworkGateway.editAttempt(attemptDraft, attemptToEditId)
            }

            if (sendAttemptResult.code == SentAttemptCode.success) {
                // With 5000 bytes of attachments, loaded becomes 5050 of 5100 once the attempt is
                // accepted.
                showProgress(listener, mSyncSize / 2, ProgressMode.SYNC)
                listener.afterAttemptSent(
                    attempt = sendAttemptResult.attempt,
                    hasErrors = mSendWithErrors.get(),
                )
            } else {
                listener.showAttemptResultError(
                    code = sendAttemptResult.code ?: SentAttemptCode.unexpected_error,
                )
            }
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
            // NO_INTERNET is swapped for NOTIFY_NO_INTERNET, other domain errors pass through
            // unchanged, and non-domain exceptions show ATTEMPT_CANT_ADD.
            if (exception is DomainException) {
                listener.showExceptionError(
                    error = when (exception.error) {
                        DomainError.NO_INTERNET -> DomainError.NOTIFY_NO_INTERNET
                        else -> exception.error
                    },
                )
            } else {
                listener.showExceptionError(DomainError.ATTEMPT_CANT_ADD)
            }
        }
    }

    // endregion // Attempt

    // region Progress

    private fun showProgress(
        listener: IAttemptUploaderListener,
        uploaded: Long,
        mode: ProgressMode,
    ) {
        val uploads = mAttachments.size
        val totalUploaded = mTotalBytesUploaded + uploaded
        // With three attachments it shows file 3 of 3 after two are sent and stays at 3 of 3 after
        // all three and during sync; with none it shows 0 of 0.
        val currentUpload = (mSentAttachments + 1).coerceAtMost(uploads)
        listener.showProgress(
            LoadingProgressData(
                loadedBytes = totalUploaded,
                totalBytes = mTotalBytesToSend,
                loadingFiles = currentUpload,
                totalFiles = uploads,
                mode = mode,
            )
        )
    }

    // endregion // Progress
}
