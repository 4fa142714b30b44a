/*
 * Empties the content cache folder under the files provider's root. clearCache walks the tree
 * depth-first and deletes children before their parent, because File.delete removes only empty
 * directories. Every path goes through deleteFileFromCache, which skips paths containing the
 * gallery path. This means gallery files survive, and so do the folders that still hold them.
 * Exceptions are logged rather than thrown.
 */
package com.torleno.islearn.corecontent.repository.file

import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import java.io.File

class ContentCacheFilesHolder(
    private val filesProvider: FilesProvider,
    private val analyticsLogger: IAnalyticsLogger
) : IContentCacheFilesHolder {

    /**
     * Built again on each access, so it follows whatever root the provider returns now.
     */
    override val fileCacheDir: File
        get() = File(filesProvider.getRootPath(), File.separator + CACHE_DATA_FOLDER_NAME)

    private fun deleteFilesRecursive(fileOrDirectory: File) {
        try {
            val files = fileOrDirectory.listFiles()
            // listFiles returns null for a plain file or on an I/O error; then only the item
            // itself is deleted.
            if (fileOrDirectory.isDirectory && !files.isNullOrEmpty())
                for (child in files)
                    deleteFilesRecursive(child)

            // Made writable first, so a read-only entry does not block its own deletion.
            fileOrDirectory.setWritable(true)
            deleteFileFromCache(fileOrDirectory.absolutePath)
        } catch (e: NullPointerException) {
        }
    }

    override fun clearCache() {
        try {
            deleteFilesRecursive(fileCacheDir)
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
        }
    }


    private fun deleteFileFromCache(filepath: String?) {
        filepath ?: return
        // Null or blank paths are ignored.
        if (!filepath.isNotBlank()) return
        try {
            // Files from the gallery are never deleted
            if (!filepath.contains(FileUtils.GALLERY_PATH, ignoreCase = true)) {
                File(filepath).delete()
            }
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
        }
    }

    companion object {
        private const val CACHE_DATA_FOLDER_NAME = "docs"
    }
}
