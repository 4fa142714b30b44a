/*
 * SCORM download outcomes, of which ScormViewActivity shows only DownloadError, with its error
 * type.
 */
package com.torleno.islearn.play.presentation.scorm

import com.torleno.core_download_utils.GetAttachmentError

sealed interface ScormEvent {
    data class DownloadError(val errorType: GetAttachmentError) : ScormEvent
    data object DownloadComplete : ScormEvent
}
