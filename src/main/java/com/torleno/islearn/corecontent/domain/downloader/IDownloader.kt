/*
 * Contract for a download queue that can be started, fed tasks or item keys, asked to check
 * requirements beforehand, and told to cancel all requests.
 */
package com.torleno.islearn.corecontent.domain.downloader

import com.torleno.islearn.corecontent.repository.downloader.DownloadQueueTask
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.coredomain.model.ItemKey

interface IDownloader {
    fun start()
    fun addTask(task: DownloadQueueTask)
    /**
     * Reports unmet requirements by throwing DownloadServiceException rather than returning a
     * result.
     */
    @Throws(DownloadServiceException::class)
    fun checkDownloadRequirements(key: ItemKey, checkSizeLimit: Boolean)
    @Throws(Throwable::class)
    fun addDownloadTask(key: ItemKey, checkFileSizeLimit: Boolean, manual: Boolean)
    fun cancelAllDownloadRequests()
}
