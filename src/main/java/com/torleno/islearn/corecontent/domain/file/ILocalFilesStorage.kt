/*
 * Declares device storage of files keyed by FileKey. It offers lookups, and updates of url, name,
 * path, size, download state and progress. Files can be deleted one at a time, by raw ids of one
 * type, per content item or all at once.
 */
package com.torleno.islearn.corecontent.domain.file

import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.feature_downloader_api.domain.DownloadFileData
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import java.io.File

/**
 * Files of content, attachments and certificates stored on the device, with their server urls.
 */
interface ILocalFilesStorage {
    /**
     * Returned as a set, so each id appears once.
     */
    fun getStoredFileIds(): Set<Long>
    fun getFile(fileKey: FileKey): File?
    fun getExistingFilename(fileKey: FileKey): String?
    fun getExistingFileSize(fileKey: FileKey): Long?
    fun getDownloadFileData(fileKey: FileKey, tag: String, downloadUrl: String?): DownloadFileData?
    fun deleteStoredFile(fileKey: FileKey)
    /**
     * Deletes by raw ids of one file type, not by FileKey.
     */
    fun deleteItems(ids: LongArray, fileType: FileType)
    fun updateFileUrl(fileKey: FileKey, url: String?)
    /**
     * Sets url and size together in one call.
     */
    fun updateFileUrlAndSize(fileKey: FileKey, url: String?, fileSize: Long)
    fun updateFilename(fileKey: FileKey, fileName: String?)
    /**
     * Sets path and size together, as updateFileUrlAndSize does for the url.
     */
    fun updateFilePathAndSize(fileKey: FileKey, filePath: String?, fileSize: Long)
    fun updateFileDownloadState(fileKey: FileKey, loadingState: LoadingState)
    fun updateFileDownloadProgress(fileKey: FileKey, progressState: DownloadProgress)
    /**
     * Takes an old and a new type as well as ids, so a file can change type as well as id.
     */
    fun moveFile(oldFileId: Long, oldFileType: FileType, newFileId: Long, newFileType: FileType)

    /**
     * isFinal also forgets the stored file records, not only the files.
     */
    fun deleteItemFiles(itemKey: ItemKey, isFinal: Boolean = false)
    fun clear()
}
