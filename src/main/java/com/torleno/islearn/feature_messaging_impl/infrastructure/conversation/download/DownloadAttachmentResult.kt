/*
 * Outcomes of starting an attachment download: a missing permission, a download started for a
 * named file, or an error with its type.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download

sealed class DownloadAttachmentResult {

    object PermissionsNeeded : DownloadAttachmentResult()

    class DownloadStarted(val fileName: String) : DownloadAttachmentResult()

    class Error(val errorType: GetAttachmentError) : DownloadAttachmentResult()
}
