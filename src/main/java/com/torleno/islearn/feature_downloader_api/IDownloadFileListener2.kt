/*
 * Download callbacks: start, byte progress, completion with the file, domain errors, and a
 * cancellation query.
 */
package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.coredomain.model.consts.DomainError
import java.io.File

interface IDownloadFileListener2 {
    fun onStart()

    fun onComplete(file: File)

    fun onProgress(bytesDownloaded: Long, bytesTotal: Long)

    fun isCancelled(): Boolean

    fun onError(error: DomainError)
}
