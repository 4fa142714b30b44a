package com.torleno.islearn.feature_assignment_impl.domain.result

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * Whether an attachment's offline copy was queued for download (or for deletion), or why not.
 */
sealed interface AttachmentDownloadResult {
    data object Queued : AttachmentDownloadResult
    data class Error(val error: DomainError) : AttachmentDownloadResult
}
