/*
 * Contract for driving downloads by item key. Callers add, cancel or delete items, and progress,
 * completion with a total, and failure are reported back per key.
 */
package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import com.torleno.islearn.coredomain.model.ItemKey

interface IDownloaderEngine {
    fun addToDownload(key: ItemKey)

    fun cancelDownloading(key: ItemKey)

    fun deleteDownloaded(key: ItemKey)

    fun updateProgress(key: ItemKey, data: DownloadProgress)

    fun downloadComplete(key: ItemKey, total: Long)

    fun downloadFailed(key: ItemKey)
}
