/*
 * Keeps one database record per file key (type plus id) that tracks a downloadable file's url,
 * name, folder, size and loading state, and deletes or moves the matching files on disk. Records
 * are always looked up by id and type together, and most update methods create the record first
 * when it is missing. Download state and progress written here are copied onto the matching
 * attachment record when the key's type is ATTACHMENT. Item-level deletion and clear() first
 * remove files from disk and then, when asked, the records.
 */
package com.torleno.islearn.corecontent.repository.file

import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.repository.asDbModel
import com.torleno.islearn.corecontent.utils.DownloadingUtils
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.asLoadingState
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment_
import com.torleno.islearn.coreobjectbox.db.downloading.DbFileType
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState
import com.torleno.islearn.coreobjectbox.db.downloading.DbStoredFile
import com.torleno.islearn.coreobjectbox.db.downloading.DbStoredFile_
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_downloader_api.domain.DownloadFileData
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import com.torleno.islearn.feature_downloader_api.domain.FileKey

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.equal

import ispring.islearn.core_dagger2.FeatureScope

import java.io.File
import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import org.apache.commons.io.FilenameUtils

/**
 * The internal provider supplies per-id folders for CONTENT files; the external provider supplies
 * one shared folder per type for every other type. clear() empties the folders of both.
 */
@FeatureScope
class LocalFileStorage @Inject constructor(
    boxStore: BoxStore,
    @Named("internal") private val filesProvider: FilesProvider,
    @Named("external") private val legacyFilesProvider: FilesProvider,
) : ILocalFilesStorage {
    private val mStoredFileBox: Box<DbStoredFile> = boxStore.boxFor(DbStoredFile::class.java)
    private val mAttachmentBox: Box<DbAttachment> = boxStore.boxFor(DbAttachment::class.java)

    /**
     * Ids of every file type are merged, so the same id stored under two types appears once;
     * records without an id are skipped.
     */
    override fun getStoredFileIds(): Set<Long> {
        return mStoredFileBox.all.mapNotNull { it.fileId }.toSet()
    }

    /**
     * A record with a blank name counts as not yet downloaded and gives null. Whether the file
     * exists on disk is not checked.
     */
    override fun getFile(fileKey: FileKey): File? {
        val file = getStoredFileEntityOrNull(fileKey)
        return when {
            file == null -> null
            file.fileName.isNotBlank() -> File(file.filePath)
            else -> null
        }
    }

    override fun getExistingFilename(fileKey: FileKey): String? {
        val fileEntity = getStoredFileEntityOrNull(fileKey) ?: return null
        if (fileEntity.fileName.isNotBlank()) {
            return ContentFilesUtils.getExistingFilename(fileEntity.filePath)
        }
        return null
    }

    override fun getExistingFileSize(fileKey: FileKey): Long? {
        return getStoredFileEntityOrNull(fileKey)?.fileSize
    }

    /**
     * The passed url, falling back to the stored url, is used only to build a default name when
     * none is stored; the returned data always carries the stored url.
     */
    override fun getDownloadFileData(
        fileKey: FileKey, tag: String, downloadUrl: String?
    ): DownloadFileData? {
        val fileEntity = getStoredFileEntityOrNull(fileKey) ?: return null
        val url = downloadUrl ?: fileEntity.url
        return DownloadFileData(
            fileEntity.url, fileEntity.fileDir, getFileName(fileEntity, url), tag
        )
    }

    /**
     * Only the file on disk is removed; the record keeps its url, name and loading state.
     */
    override fun deleteStoredFile(fileKey: FileKey) {
        val file = getFile(fileKey)
        file?.delete()
    }

    /**
     * Disk files go first and then one query removes every record of this type whose id is in the
     * array; ids without a record are skipped.
     */
    override fun deleteItems(ids: LongArray, fileType: FileType) {
        ids.forEach {
            val file = getFile(FileKey(fileType, it))
            file?.delete()
        }
        mStoredFileBox.query().equal(DbStoredFile_.fileType, fileType.asDbModel().value)
            .`in`(DbStoredFile_.fileId, ids).build().remove()
    }

    /**
     * The same non-null url only saves the record, creating it if absent. A null or different url
     * resets state and progress and deletes the file at the old path, so a stale download is never
     * kept.
     */
    override fun updateFileUrl(fileKey: FileKey, url: String?) {
        val fileEntity = getStoredFileEntityOrCreate(fileKey)
        if (url != null && fileEntity.url.contentEquals(url)) {
            mStoredFileBox.put(fileEntity)
            return
        }
        fileEntity.url = url ?: ""
        fileEntity.fileType = fileKey.fileType.asDbModel()
        fileEntity.loadingState = DbLoadingState.IDLE
        fileEntity.loadingProgress = 0
        FileUtils.deleteFile(fileEntity.filePath)
        mStoredFileBox.put(fileEntity)
    }

    override fun updateFileUrlAndSize(fileKey: FileKey, url: String?, fileSize: Long) {
        val fileEntity = getStoredFileEntityOrCreate(fileKey)
        fileEntity.url = url ?: ""
        fileEntity.fileSize = fileSize
        mStoredFileBox.put(fileEntity)
    }

    /**
     * Clearing a name that was set resets the download and deletes the old file; setting a new
     * name keeps the current state.
     */
    override fun updateFilename(fileKey: FileKey, fileName: String?) {
        val fileEntity = getStoredFileEntityOrCreate(fileKey)
        val oldFilename = fileEntity.fileName
        val oldFilePath = fileEntity.filePath
        fileEntity.fileName = fileName ?: ""
        fileEntity.fileType = fileKey.fileType.asDbModel()
        if (fileName == null && oldFilename.isNotBlank()) {
            fileEntity.loadingState = DbLoadingState.IDLE
            fileEntity.loadingProgress = 0
            FileUtils.deleteFile(oldFilePath)
        }
        mStoredFileBox.put(fileEntity)
    }

    /**
     * The given path is stored in the name field. Example: path "/x/a.pdf", size 1000, and an
     * existing file of 1000 bytes give DOWNLOADED with progress 100; a length mismatch leaves the
     * state as it was.
     */
    override fun updateFilePathAndSize(fileKey: FileKey, filePath: String?, fileSize: Long) {
        val fileEntity = getStoredFileEntityOrCreate(fileKey)
        val oldFilePath = fileEntity.filePath
        fileEntity.fileName = filePath ?: ""
        fileEntity.fileSize = fileSize
        if (filePath == null && oldFilePath.isNotBlank()) {
            fileEntity.loadingState = DbLoadingState.IDLE
            fileEntity.loadingProgress = 0
            FileUtils.deleteFile(oldFilePath)
        } else if (filePath != null && filePath.isNotBlank()) {
            val file = File(filePath)
            if (file.exists() && fileSize == file.length()) {
                fileEntity.loadingState = DbLoadingState.DOWNLOADED
                fileEntity.loadingProgress = MAX_LOADING_PROGRESS
            }
        }
        mStoredFileBox.put(fileEntity)
    }

    /**
     * With no stored record nothing is written, including the attachment.
     */
    override fun updateFileDownloadState(
        fileKey: FileKey,
        loadingState: LoadingState,
    ) {
        val fileEntity = getStoredFileEntityOrNull(fileKey) ?: return
        fileEntity.loadingState = loadingState.asDbModel()
        mStoredFileBox.put(fileEntity)
        if (fileKey.fileType == FileType.ATTACHMENT) {
            val attEntity = mAttachmentBox.query()
                .equal(DbAttachment_.fileId, fileKey.fileId)
                .build().findFirst() ?: return

            attEntity.loadingState = loadingState.asDbModel()
            mAttachmentBox.put(attEntity)
        }
    }

    /**
     * A FAILED state is stored as IDLE after the partial file is deleted. Stored size only grows:
     * stored 0 and total 5000 give 5000, while stored 8000 and total 5000 keep 8000, and the
     * attachment receives that stored size.
     */
    override fun updateFileDownloadProgress(fileKey: FileKey, progressState: DownloadProgress) {
        val fileEntity = getStoredFileEntityOrNull(fileKey) ?: return
        var state = progressState.downloadProgressState.asLoadingState()
        if (state == LoadingState.FAILED) {
            // on failed download, delete the partially downloaded file
            FileUtils.deleteFile(fileEntity.filePath)
            state = LoadingState.IDLE
        }
        fileEntity.loadingProgress =
            DownloadingUtils.calcPercent(progressState.bytesDownloaded, progressState.bytesTotal)
        fileEntity.loadingState = state.asDbModel()
        if (fileEntity.fileSize < progressState.bytesTotal) {
            fileEntity.fileSize = progressState.bytesTotal
        }
        mStoredFileBox.put(fileEntity)

        if (fileKey.fileType == FileType.ATTACHMENT) {
            val attEntity = mAttachmentBox.query()
                .equal(DbAttachment_.fileId, fileKey.fileId)
                .build().findFirst() ?: return

            attEntity.loadingState = state.asDbModel()
            attEntity.loadedBytes = progressState.bytesDownloaded
            attEntity.totalBytes = fileEntity.fileSize
            mAttachmentBox.put(attEntity)
        }
    }

    override fun moveFile(
        oldFileId: Long,
        oldFileType: FileType,
        newFileId: Long,
        newFileType: FileType,
    ) {
        // The new record is never saved; it only supplies the target path and folder. The old
        // record is re-keyed to the new id and type instead.
        if (oldFileId == newFileId && oldFileType == newFileType) return
        // get old file data
        val oldFileEntity = getStoredFileEntityOrCreate(FileKey(oldFileType, oldFileId))
        val oldFilePath = oldFileEntity.filePath

        // take the old filename and set it on the new file data
        val fileName = oldFilePath.substringAfterLast("/")
        val newFileEntity = getStoredFileEntityOrCreate(FileKey(newFileType, newFileId))
        newFileEntity.fileName = fileName

        // Gallery files stay where they are, so only the key of the record changes.
        if (!oldFilePath.contains(FileUtils.GALLERY_PATH, ignoreCase = true)) {
            ContentFilesUtils.moveFile(oldFilePath, newFileEntity.filePath)

            // update old file data
            oldFileEntity.fileDir = newFileEntity.fileDir
            oldFileEntity.fileName = fileName
        }
        oldFileEntity.fileType = newFileType.asDbModel()
        oldFileEntity.fileId = newFileId
        mStoredFileBox.put(oldFileEntity)
    }

    /**
     * Chapters and undefined items own no files here.
     */
    override fun deleteItemFiles(itemKey: ItemKey, isFinal: Boolean) {
        when (itemKey.type) {
            ItemType.CONTENT -> deleteContentItemFiles(itemKey, isFinal)
            ItemType.ATTACHMENT -> deleteAttachmentFile(itemKey.itemId, isFinal)
            ItemType.CHAPTER -> Unit

            ItemType.UNDEFINED -> Unit
        }
    }

    /**
     * Every type's folder is emptied in both providers before all stored records are removed.
     */
    override fun clear() {
        fun deleteFolderFor(storage: LocalFileStorage, type: FileType) {
            FileUtils.deleteFilesRecursive(File(storage.filesProvider.getFolderPath(type)))
            FileUtils.deleteFilesRecursive(File(storage.legacyFilesProvider.getFolderPath(type)))
        }

        deleteFolderFor(this, FileType.UNDEFINED)
        deleteFolderFor(this, FileType.CERTIFICATE)
        deleteFolderFor(this, FileType.CONTENT)
        deleteFolderFor(this, FileType.ATTACHMENT)
        deleteFolderFor(this, FileType.NEW_ATTACHMENT)
        mStoredFileBox.removeAll()
    }

    /**
     * A new record is not saved; the caller must put it.
     */
    private fun getStoredFileEntityOrCreate(fileKey: FileKey): DbStoredFile {
        return getStoredFileEntityOrNull(fileKey) ?: DbStoredFile(
            fileId = fileKey.fileId,
            fileType = fileKey.fileType.asDbModel(),
            fileDir = when (fileKey.fileType) {
                FileType.CONTENT -> filesProvider.getContentFolderPath(fileKey.fileId)
                else -> legacyFilesProvider.getFolderPath(fileKey.fileType)
            }
        )
    }

    /**
     * The whole content folder is deleted. The record survives unless isFinal, keeping its url and
     * name.
     */
    private fun deleteContentItemFiles(itemKey: ItemKey, isFinal: Boolean) {
        val contentFile = File(filesProvider.getContentFolderPath(itemKey.itemId))
        FileUtils.deleteFilesRecursive(contentFile)
        deleteStoredFile(FileKey(FileType.CONTENT, itemKey.itemId))
        if (isFinal) deleteStoredFileEntity(FileKey(FileType.CONTENT, itemKey.itemId))
    }

    /**
     * itemId is the attachment record's own id, not its file id. The attachment is reset to IDLE
     * even when it has no file id and nothing else is deleted.
     */
    private fun deleteAttachmentFile(itemId: Long, isFinal: Boolean) {
        val attEntity = mAttachmentBox.query()
            .equal(DbAttachment_.id, itemId)
            .build().findFirst() ?: return
        attEntity.loadingState = DbLoadingState.IDLE
        mAttachmentBox.put(attEntity)
        attEntity.fileId?.let { fileId ->
            val fileKey = FileKey(FileType.ATTACHMENT, fileId)
            deleteStoredFile(fileKey)
            if (isFinal) deleteStoredFileEntity(fileKey)
        }
    }

    private fun deleteStoredFileEntity(fileKey: FileKey) {
        val fileEntity = getStoredFileEntityOrNull(fileKey)
        if (fileEntity != null) mStoredFileBox.remove(fileEntity)
    }

    /**
     * A stored name wins over a name derived from the url.
     */
    private fun getFileName(entity: DbStoredFile, url: String): String {
        return entity.fileName.ifBlank {
            getDefaultFileName(entity, url)
        }
    }

    /**
     * Example: a certificate with id 42 gives "42.pdf"; other types take the name from the url and
     * pass it to getFilename.
     */
    private fun getDefaultFileName(entity: DbStoredFile, url: String): String {
        return when (entity.fileType) {
            DbFileType.CERTIFICATE -> "${entity.fileId}.pdf"
            DbFileType.CONTENT, DbFileType.UNDEFINED, DbFileType.ATTACHMENT, DbFileType.NEW_ATTACHMENT -> {
                val filename = FileUtils.getFilenameFromUrl(url)
                getFilename(entity.fileId, filename)
            }
        }
    }

    /**
     * When several records share the key, the first one found is used.
     */
    private fun getStoredFileEntityOrNull(fileKey: FileKey): DbStoredFile? {
        return mStoredFileBox.query()
            .equal(DbStoredFile_.fileId, fileKey.fileId)
            .equal(DbStoredFile_.fileType, fileKey.fileType.asDbModel().value)
            .build()
            .findFirst()
    }

    /**
     * Example: id 7 and "Lesson.MP4" give "7.mp4". A null or negative id keeps the url's name
     * unchanged.
     */
    private fun getFilename(fileId: Long?, filename: String): String {
        return if (fileId != null && fileId >= 0) fileId.toString() + getFilenameExtensionWithPoint(filename)
        else filename
    }

    companion object {
        /**
         * Progress is stored as a percentage, so this marks a finished download.
         */
        private const val MAX_LOADING_PROGRESS = 100

        fun getFilenameExtensionWithPoint(url: String): String {
            var path = url
            // drop the query part before taking the extension
            val queryStart = path.indexOf("?")
            if (queryStart > 0) {
                path = path.substring(0, queryStart)
            }
            val extension = FilenameUtils.getExtension(path).lowercase(Locale.getDefault())
            return if (extension.isEmpty()) "" else ".$extension"
        }
    }
}
