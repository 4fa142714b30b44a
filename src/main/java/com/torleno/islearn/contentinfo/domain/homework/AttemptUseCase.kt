/*
 * Opens a homework attempt's attachments or toggles whether they are downloaded. Each attachment
 * is looked up in local homework storage by its id and the attempt's course. openAttachment asks
 * the file repository for an offline copy of the file, passes the download callbacks on to the
 * progress use case, and hands the file's canonical path to the presenter. downloadAttachment
 * sends the downloader a delete task when the attachment is already downloaded; otherwise it
 * checks download requirements and then adds a download task. Failures reach the presenter as
 * DomainError values.
 */
package com.torleno.islearn.contentinfo.domain.homework

import com.torleno.islearn.contentinfo.presentation.homework.IAttemptPresenter
import com.torleno.islearn.corecontent.domain.downloader.FileKey
import com.torleno.islearn.corecontent.domain.downloader.IDownloader
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.file.IContentFileRepository
import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.corecontent.repository.TaskType
import com.torleno.islearn.corecontent.repository.downloader.DownloadQueueTask
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import java.io.File

class AttemptUseCase(
    private val attemptData: AttemptData,
    private val homeworkStorage: ILocalHomeworkStorage,
    private val fileRepository: IContentFileRepository,
    private val downloader: IDownloader,
    private val presenter: IAttemptPresenter,
    private val progressUseCase: IProgressUseCase
) :
    IAttemptUseCase {

    override fun openAttachment(id: Long) {
        // The run branch covers a missing attachment or a null fileId: it hides progress and
        // reports FILE_STORAGE_ERROR.
        homeworkStorage.getAttachment(id, attemptData.courseId)?.fileId?.let { attachFileId ->
            progressUseCase.showProgress()
            try {
                fileRepository.requestOfflineFile(
                    FileKey(
                        fileType = FileType.ATTACHMENT,
                        id = attachFileId
                    ), "open_attach", null,
                    object : IDownloadFileListener {
                        override fun onStart() {
                            progressUseCase.showProgress()
                        }

                        // Progress is hidden before the error appears, so the indicator does not
                        // stay on screen behind the error.
                        override fun onError(error: DomainError) {
                            progressUseCase.hideProgress()
                            presenter.showError(error)
                        }

                        override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                            // Byte counts are passed through unchanged, tagged with FILE_DOWNLOAD
                            // mode.
                            progressUseCase.updateProgress(
                                LoadingProgressData(
                                    bytesDownloaded,
                                    bytesTotal,
                                    1,
                                    1,
                                    ProgressMode.FILE_DOWNLOAD
                                )
                            )
                        }

                        override fun onComplete(file: File) {
                            val filePath = file.canonicalPath
                            presenter.openFile(filePath)
                        }
                    }) {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                progressUseCase.hideProgress()
            }
        } ?: run {
            progressUseCase.hideProgress()
            presenter.showError(
                DomainError.FILE_STORAGE_ERROR
            )
        }
    }
    
    override fun downloadAttachment(id: Long) {
        try {
            val attachment =
                homeworkStorage.getAttachment(id, attemptData.courseId) ?: return
            val itemKey = ItemKey(ItemType.ATTACHMENT, id, attemptData.courseId)
            // This is a toggle: a DOWNLOADED attachment is deleted, and every other loading state
            // leads to a download request.
            if (attachment.loadingState == LoadingState.DOWNLOADED) {
                downloader.addTask(
                    DownloadQueueTask(
                        itemKey,
                        TaskType.DELETE, true
                    )
                )
            } else {
                // If this throws, the next line is skipped and no download task is added.
                downloader.checkDownloadRequirements(itemKey, false)
                downloader.addTask(DownloadQueueTask(itemKey, TaskType.DOWNLOAD, true))
            }
        } catch (e: DownloadServiceException) {
            // The exception's own DomainError is shown; any other exception falls through to
            // FILE_STORAGE_ERROR.
            presenter.showError(e.error)
        } catch (e: Exception) {
            presenter.showError(DomainError.FILE_STORAGE_ERROR)
        }
    }
}
