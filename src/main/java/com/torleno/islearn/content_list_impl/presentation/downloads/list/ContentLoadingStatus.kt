/*
 * Offline state of a downloaded item, mapped to the icon status of the downloads list.
 */
package com.torleno.islearn.content_list_impl.presentation.downloads.list

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus

/**
 * Where the offline copy of a downloaded item stands.
 */
sealed interface ContentLoadingStatus {
    data object Downloaded : ContentLoadingStatus
    /**
     * The percent goes straight into the icon, e.g. 40 gives InProgress(40).
     */
    data class Downloading(val progressPercent: Int) : ContentLoadingStatus
    data object Failed : ContentLoadingStatus
    data class PartiallyDownloaded(val downloaded: Int, val total: Int) : ContentLoadingStatus
    data object Queued : ContentLoadingStatus

    fun asDownloadsIconStatus(): DownloadsIconStatus = when (this) {
        // A partial download shows the same Completed icon as a full one.
        Downloaded, is PartiallyDownloaded -> DownloadsIconStatus.Completed
        is Downloading -> DownloadsIconStatus.InProgress(progressPercent)
        Failed -> DownloadsIconStatus.Error
        Queued -> DownloadsIconStatus.Waiting
    }
}
