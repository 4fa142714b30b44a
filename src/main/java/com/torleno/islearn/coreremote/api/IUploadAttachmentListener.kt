package com.torleno.islearn.coreremote.api

/**
 * Progress and outcome of a file upload.
 */
interface IUploadAttachmentListener {
    fun onProgress(bytesDownloaded: Long, bytesTotal: Long)
    fun onComplete()
    fun onError(cause: Throwable)
}
