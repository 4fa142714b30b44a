/*
 * Reports a download's start, bytes received of the total, and its end as a file or a domain
 * error.
 */
package com.torleno.islearn.coredomain.model.interfaces

import com.torleno.islearn.coredomain.model.consts.DomainError
import java.io.File

/**
 * Callbacks of one file download.
 */
interface IDownloadFileListener {
    fun onStart()

    fun onProgress(bytesDownloaded: Long, bytesTotal: Long)

    fun onComplete(file: File)

    fun onError(error: DomainError)
}
