/*
 * Lists the states a download icon can show; only InProgress carries data, a percentage that is
 * passed to the progress view.
 */
package com.torleno.islearn.core_ui_kit.fragments.downloads

sealed interface DownloadsIconStatus {
    object NotDownloadable : DownloadsIconStatus
    object NotDownloaded : DownloadsIconStatus
    object Waiting : DownloadsIconStatus
    data class InProgress(val progressPercent: Int) : DownloadsIconStatus
    object Completed : DownloadsIconStatus
    object Error : DownloadsIconStatus
}
