/*
 * Stores downloaded files on disk, each in a directory named after its resource id under
 * `resources_base`. The base lies in the app's external files directory, or in internal storage
 * when `getExternalFilesDir` returns null. All disk work runs on the io context. Downloads are
 * written into the directory `createDirectoryFor` returns, and `getFileFor` later reads the first
 * regular file found there.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.infrastructure

import android.content.Context
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.ILocalFilesStorage
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.ResourceFile
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Each file is kept in a directory of its own, named after its resource id, under the app's
 * external files.
 */
class LocalFilesStorage(
    private val applicationContext: Context,
    private val coroutineContextProvider: CoroutineContextProvider,
) : ILocalFilesStorage {

    override suspend fun getFileFor(file: ResourcesItem.File): ResourceFile? = withContext(coroutineContextProvider.io) {
        // `listFiles` gives null when the directory is missing, so the result is null. With
        // several files, the pick depends on listing order.
        directoryOf(file.id).listFiles()?.firstOrNull { it.isFile }?.let {
            ResourceFile(name = it.name, extension = it.extension, directoryPath = it.parentFile!!.path)
        }
    }

    override suspend fun createDirectoryFor(file: ResourcesItem.File): String? = withContext(coroutineContextProvider.io) {
        // An existing directory is reused; if `mkdirs` fails, the result is null.
        directoryOf(file.id).takeIf { it.isDirectory || it.mkdirs() }?.absolutePath
    }

    override suspend fun delete(resourceId: ResourceId) {
        // Removes the resource's whole directory, including any part file, and does nothing when
        // the directory is absent.
        withContext(coroutineContextProvider.io) { directoryOf(resourceId).deleteRecursively() }
    }

    override suspend fun clear() {
        withContext(coroutineContextProvider.io) { root().deleteRecursively() }
    }

    /**
     * Recomputed on each call, so it follows whether external storage is available at that moment.
     */
    private fun root() = File(applicationContext.getExternalFilesDir(null) ?: applicationContext.filesDir, RESOURCES_DIR_NAME)

    private fun directoryOf(resourceId: ResourceId) = File(root(), resourceId.value)

    companion object {
        private const val RESOURCES_DIR_NAME = "resources_base"
    }
}
