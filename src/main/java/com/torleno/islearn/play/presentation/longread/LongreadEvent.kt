/*
 * One-off longread view model events: a failed attachment download with its error, or a finished
 * download.
 */
package com.torleno.islearn.play.presentation.longread

import com.torleno.core_download_utils.GetAttachmentError

sealed interface LongreadEvent {
    data class DownloadError(val errorType: GetAttachmentError) : LongreadEvent
    data object DownloadComplete : LongreadEvent
}
