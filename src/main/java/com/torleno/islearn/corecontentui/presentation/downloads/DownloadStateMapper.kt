/*
 * map reads only the item's flags and loading state and does no I/O; download waits for the use
 * case and passes only an Error result to the presenter, ignoring any other result.
 */
package com.torleno.islearn.corecontentui.presentation.downloads

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentResult
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCase
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.coredomain.model.consts.LoadingState

/**
 * Turns an item's offline copy into the download icon of its info screen, and starts a download,
 * showing its failure through the error presenter.
 */
class DownloadStateMapper(
    private val errorPresenter: IErrorPresenter,
    private val downloadContent: DownloadContentUseCase,
) {
    /**
     * Only an assigned, downloadable item has an icon.
     */
    fun map(item: UserContentItem?, isAssigned: Boolean): DownloadsIconStatus {
        if (item == null || !isAssigned || !item.downloadable) return DownloadsIconStatus.NotDownloadable
        return when (item.loadingState) {
            LoadingState.DOWNLOADED -> DownloadsIconStatus.Completed
            // A partial copy shows as not downloaded, so the icon offers the download again; the
            // else branch gives the same icon to IDLE, UPLOADING and NOT_DOWNLOADABLE.
            LoadingState.PARTIALLY_DOWNLOADED -> DownloadsIconStatus.NotDownloaded
            // The percentage is passed on as the item holds it, with no bounds check here.
            LoadingState.DOWNLOADING -> DownloadsIconStatus.InProgress(item.loadingPercent)
            LoadingState.QUEUED -> DownloadsIconStatus.Waiting
            LoadingState.FAILED -> DownloadsIconStatus.Error
            else -> DownloadsIconStatus.NotDownloaded
        }
    }

    suspend fun download(contentId: Long, courseId: CourseId, item: UserContentItem) {
        val result = downloadContent(contentId, courseId, item)
        if (result is DownloadContentResult.Error) {
            errorPresenter.showError(result.error)
        }
    }
}
