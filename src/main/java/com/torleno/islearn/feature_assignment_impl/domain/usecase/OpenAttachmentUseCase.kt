/*
 * Turns a request to open an assignment attachment into a stream of download progress events. The
 * attachment record is read from local assignment storage and an id is chosen for a file key. The
 * content file repository is then asked for an offline copy, and a listener forwards its callbacks
 * as InProgress, Complete or Error values. Each terminal event closes the channel, and the whole
 * block runs on the IO context from the coroutine context provider. Exceptions thrown while
 * requesting are mapped to an error event and passed to the analytics logger.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_assignment_impl.domain.result.AttachmentDownloadProgress
import com.torleno.islearn.feature_downloader_api.IContentFileRepository
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class OpenAttachmentUseCase @Inject constructor(
    private val assignmentStorage: ILocalAssignmentStorage,
    private val fileRepository: IContentFileRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger
) {

    /**
     * isCancelled is handed unchanged to the repository. isNewAttachment decides both the lookup
     * id and the FileType of the key.
     */
    operator fun invoke(
        attachmentId: Long,
        courseId: Long?,
        isCancelled: () -> Boolean,
        isNewAttachment: Boolean
    ): Flow<AttachmentDownloadProgress> {
        return callbackFlow {
            val attachment = assignmentStorage.getAttachment(attachmentId, courseId)
            // Either failure sends exactly one storage error and closes the channel. Later steps
            // test isClosedForSend, so no download request follows.
            if (attachment == null) {
                trySend(AttachmentDownloadProgress.Error(DomainError.FILE_STORAGE_ERROR))
                close()
            } else if ((attachment?.fileId == null) && !isNewAttachment) {
                trySend(AttachmentDownloadProgress.Error(DomainError.FILE_STORAGE_ERROR))
                close()
            }
            // A new attachment is looked up by its own id, any other by the record's fileId. For
            // example, new attachment 42 gives FileKey(NEW_ATTACHMENT, 42).
            var idToSearch: Long? = if (isNewAttachment) {
                attachmentId
            } else {
                attachment?.fileId
            }

            var fileType = FileType.ATTACHMENT
            if (isNewAttachment) {
                fileType = FileType.NEW_ATTACHMENT
            }
            // This is reached open only when the record exists and either has a fileId or is new.
            // That makes the non-null assertion on idToSearch hold.
            if (!isClosedForSend) {
                try {
                    val fileKey = FileKey(fileType, idToSearch!!)
                    fileRepository.requestOfflineFile(
                        fileKey,
                        "open_attach",
                        object : IDownloadFileListener {
                            // The start event reports zero of zero bytes, before any real totals
                            // are known.
                            override fun onStart() {
                                trySend(
                                    AttachmentDownloadProgress.InProgress(
                                        LoadingProgressData.newDownloadSingleFileData(
                                            0,
                                            0
                                        )
                                    )
                                )
                            }

                            // Progress always describes file one of one in FILE_DOWNLOAD mode,
                            // with byte counts passed through unchanged.
                            override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                                trySend(
                                    AttachmentDownloadProgress.InProgress(
                                        LoadingProgressData(
                                            bytesDownloaded,
                                            bytesTotal,
                                            1,
                                            1,
                                            ProgressMode.FILE_DOWNLOAD
                                        )
                                    )
                                )
                            }

                            // The event carries the file's canonical path and the stored title.
                            // Closing afterwards ends the flow, so collectors see Complete as the
                            // last value.
                            override fun onComplete(file: File) {
                                trySend(
                                    AttachmentDownloadProgress.Complete(
                                        file.canonicalPath,
                                        attachment?.title
                                    )
                                )
                                close()
                            }

                            override fun onError(error: DomainError) {
                                trySend(AttachmentDownloadProgress.Error(error))
                                close()
                            }
                        },
                        isCancelled
                    )
                } catch (e: DomainException) {
                    // NO_INTERNET and SERVER_CONNECTION_ERROR are both collapsed into
                    // NOTIFY_NO_INTERNET, and other domain errors pass through unchanged.
                    val error = when(e.error) {
                        DomainError.NO_INTERNET,
                        DomainError.SERVER_CONNECTION_ERROR -> { DomainError.NOTIFY_NO_INTERNET }
                        else -> e.error
                    }
                    trySend(AttachmentDownloadProgress.Error(error))
                    analyticsLogger.log(e)
                    close()
                } catch (e: Exception) {
                    // Any exception other than DomainException is reported as UNKNOWN_ERROR, and
                    // the original exception goes to analytics.
                    trySend(AttachmentDownloadProgress.Error(DomainError.UNKNOWN_ERROR))
                    analyticsLogger.log(e)
                    close()
                }
            }
            // callbackFlow needs this suspension. It keeps the channel open for listener callbacks
            // until one of the close calls ends the flow. When the channel is already closed, it
            // returns at once.
            awaitClose()
        }.flowOn(coroutineContextProvider.io)
    }
}
