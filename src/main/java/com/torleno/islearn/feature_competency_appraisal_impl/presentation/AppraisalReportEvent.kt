/*
 * One-off outcomes of a file download started from a report page: done, or failed with a
 * GetAttachmentError.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.presentation

import com.torleno.core_download_utils.GetAttachmentError

sealed interface AppraisalReportEvent {
    data object DownloadComplete : AppraisalReportEvent
    data class DownloadError(val errorType: GetAttachmentError) : AppraisalReportEvent
}
