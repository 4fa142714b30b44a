/*
 * Extends the content file contract with downloads addressed by ItemKey: queueing, cancelling,
 * deleting downloaded items and fetching content, while restating two inherited members unchanged.
 */
package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_downloader_api.domain.FileName
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import java.net.MalformedURLException

interface IFileRepository :
        IContentFileRepository {

    fun addDownloadItem(key: ItemKey)

    fun cancelDownloading(key: ItemKey)

    override fun delete(key: FileKey): Unit

    fun deleteDownloaded(key: ItemKey)

    override fun downloadAndOpenFile(fileName: FileName, downloadUrl: String, listener: IDownloadFileListener)

    /**
     * Throws exposes MalformedURLException to Java callers as a checked exception; isCancelled is
     * passed in for the implementation to query.
     */
    @Throws(MalformedURLException::class)
    fun downloadContent(itemKey: ItemKey, isCancelled: () -> Boolean): Unit

    fun cancelDownload(itemKey: ItemKey)

}
