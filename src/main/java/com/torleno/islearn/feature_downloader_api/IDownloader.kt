package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.feature_downloader_api.domain.DownloadServiceException

/**
 * Stores items for offline use in the background: a course with its materials, a material or an
 * attachment.
 */
interface IDownloader {
    /**
     * Throws when the item cannot be downloaded now: offline, or its attempts are used up.
     */
    @Throws(DownloadServiceException::class)
    fun checkDownloadRequirements(key: ItemKey, checkSizeLimit: Boolean)

    /**
     * manual: the learner asked for it, rather than automatic download.
     */
    @Throws(DownloadServiceException::class)
    fun addDownloadTask(key: ItemKey, checkFileSizeLimit: Boolean, manual: Boolean)

    /**
     * isTreeRoot: the item is what the learner asked for, counted as one task; parentIsDir: its
     * parent is a folder, not a course.
     */
    fun download(itemKey: ItemKey, parentIsDir: Boolean, isTreeRoot: Boolean)
    fun cancelDownloading(key: ItemKey)
    fun deleteDownloaded(key: ItemKey)
}
