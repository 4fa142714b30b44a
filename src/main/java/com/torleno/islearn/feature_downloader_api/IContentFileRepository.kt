package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.feature_downloader_api.domain.FileKey
import com.torleno.islearn.feature_downloader_api.domain.FileName
import com.torleno.islearn.feature_downloader_api.IDownloadFileListener2
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener

interface IContentFileRepository {
    fun downloadAndOpenFile(fileName: FileName, downloadUrl: String, listener: IDownloadFileListener)
    /**
     * These two overloads differ by listener type; only the IDownloadFileListener one takes an
     * isCancelled callback.
     */
    fun requestOfflineFile(key: FileKey, tag: String, downloadUrl: String, listener: IDownloadFileListener2)

    fun requestOfflineFile(key: FileKey, tag: String, downloadUrl: String, listener: IDownloadFileListener, isCancelled: () -> Boolean)
    fun delete(key: FileKey): Unit
}
