package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_downloader_api.domain.FileName
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener

interface IContentFileRepository {
    fun downloadAndOpenFile(fileName: FileName, downloadUrl: String, listener: IDownloadFileListener)

    /**
     * Gets a stored file (a certificate, an attachment) from file storage, downloading it first
     * when it is not there yet.
     */
    fun requestOfflineFile(key: FileKey, tag: String, listener: IDownloadFileListener, isCancelled: () -> Boolean)

    /**
     * Gets the file of a content item (a document to open), downloading it from the content URL
     * when it is not stored yet.
     */
    fun requestOfflineFile(contentId: Long, courseId: Long?, tag: String, listener: IDownloadFileListener2)

    fun delete(key: FileKey): Unit
}
