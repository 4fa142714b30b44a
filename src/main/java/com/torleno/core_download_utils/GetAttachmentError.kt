/*
 * Sealed set of failures an attachment fetch can report: fixed cases are singleton objects, while
 * Domain wraps a DomainError.
 */
package com.torleno.core_download_utils

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class GetAttachmentError {
    object PermissionsNeeded : GetAttachmentError()
    object NoConnection : GetAttachmentError()
    object NoDownloading : GetAttachmentError()
    object AttachmentMaxSizeReached : GetAttachmentError()
    object Unknown : GetAttachmentError()
    /**
     * A plain class with no data equality, so match it by type, not with ==.
     */
    class Domain(val value: DomainError) : GetAttachmentError()
}
