/*
 * Passes one file download's progress, completion and error events both to local file storage and
 * to a caller-supplied listener, all under a single FileKey. Each hook updates storage first and
 * only then notifies the listener, so a listener that reads storage on a callback sees the new
 * progress or state. Progress writes a DOWNLOADING record with both byte counts, completion marks
 * the file DOWNLOADED, and an error marks it FAILED.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.domain.downloader.FileKey
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener

import java.io.File

class DownloadStoredFileListener(
    downloadProgressUpdater: CommandProcessor<in FileKey>,
    private val key: FileKey,
    private val downloadFileData: DownloadFileData,
    private val fileStorage: ILocalFilesStorage,
    private val listener: IDownloadFileListener
) : DownloadFileListener<FileKey>(downloadProgressUpdater, key) {

    override fun doOnProgress(bytesDownloaded: Long, bytesTotal: Long) {
        fileStorage.updateFileDownloadProgress(
            key,
            DownloadProgress(DownloadProgressState.DOWNLOADING, bytesDownloaded, bytesTotal)
        )
        listener.onProgress(bytesDownloaded, bytesTotal)
    }

    override fun doOnComplete(file: File) {
        fileStorage.updateFileDownloadState(key, LoadingState.DOWNLOADED)
        // The stored name comes from the download request data, not from the File passed to this
        // hook.
        fileStorage.updateFilename(key, downloadFileData.fileName)
        listener.onComplete(file)
    }

    override fun doOnError(error: DomainError) {
        fileStorage.updateFileDownloadState(key, LoadingState.FAILED)
        listener.onError(error)
    }
}
