package com.torleno.islearn.corecontentui.presentation.downloads

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus

/**
 * The offline copy of an info screen's content: the toolbar's download icon and the confirmation
 * asked before the copy is deleted.
 */
data class DownloadsState(
    val iconStatus: DownloadsIconStatus,
    val isDeleteDialogVisible: Boolean,
) {
    val isDownloadable: Boolean get() = iconStatus != DownloadsIconStatus.NotDownloadable

    companion object {
        fun default() = DownloadsState(
            iconStatus = DownloadsIconStatus.NotDownloadable,
            isDeleteDialogVisible = false,
        )
    }
}
