/*
 * Declares how an attachment is fetched from its name and download URL, returning a
 * DownloadAttachmentResult directly rather than as a stream.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.DownloadAttachmentResult

internal interface IAttachmentsDownloadManager {
    fun download(
        attachmentName: String,
        downloadUrl: String
    ): DownloadAttachmentResult
}
