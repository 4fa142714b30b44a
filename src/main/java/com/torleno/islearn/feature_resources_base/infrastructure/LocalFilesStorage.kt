/*
 * Keeps each downloaded resource file in its own folder, named by the resource id, under a
 * resources_base directory in the app's external files storage. Every method first gets that root
 * through getResourcesRootDirectory, which creates it when needed, and then works on the child
 * folder named by the id's value. createDirectoryFor prepares that folder, and getFileFor later
 * reports the first file found in it. In createDirectoryFor, delete and getFileFor, exceptions are
 * logged to the analytics logger and turned into null or a plain return.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import android.content.Context
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ILocalFilesStorage
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ResourceDirectory
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ResourceFile
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class LocalFilesStorage(
    private val applicationContext: Context,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContext: CoroutineContext
) : ILocalFilesStorage {

    /**
     * A folder that already exists counts as success, so calling this twice for one file gives the
     * same path. Null means that no root directory or folder could be obtained.
     */
    override suspend fun createDirectoryFor(file: ResourcesItem.File) = try {
        withContext(coroutineContext) {
            // Leaves the withContext block with null, so no folder is created when external
            // storage gives no root.
            val filesDirectory = getResourcesRootDirectory() ?: return@withContext null

            val directoryForFile = File(filesDirectory, file.directory)
            val result = if (directoryForFile.exists()) true else directoryForFile.mkdirs()
            if (result) {
                ResourceDirectory(directoryForFile.absolutePath)
            } else {
                null
            }
        }
    } catch (t: Exception) {
        analyticsLogger.log(t)
        null
    }

    override suspend fun delete(resourceId: ResourceId) {
        try {
            withContext(coroutineContext) {
                val filesDirectory = getResourcesRootDirectory() ?: return@withContext
                val directoryForFile = File(filesDirectory, resourceId.directoryName)
                if (directoryForFile.exists()) {
                    // Removes the folder together with everything in it; a missing folder is a
                    // no-op.
                    directoryForFile.deleteRecursively()
                }
            }
        } catch (t: Exception) {
            analyticsLogger.log(t)
        }
    }

    override suspend fun getFileFor(file: ResourcesItem.File) = try {
        withContext(coroutineContext) {
            val filesDirectory = getResourcesRootDirectory()
            val fileDirectory = File(filesDirectory, file.directory)

            if (!fileDirectory.exists()) return@withContext null
            // File listing order is not defined, so with several files the one picked is whichever
            // comes first in the listing; an empty folder gives null.
            val files = fileDirectory.listFiles()!!
            files.firstOrNull()?.let { foundFile ->
                ResourceFile(
                    name = foundFile.name,
                    extension = foundFile.extension,
                    path = foundFile.parentFile!!.path
                )
            }
        }
    } catch (t: Exception) {
        analyticsLogger.log(t)
        null
    }

    override suspend fun clear() {
        // The root is created by getResourcesRootDirectory just before it is deleted; unlike the
        // other methods, exceptions here are not caught or logged.
        withContext(coroutineContext) {
            val directory = getResourcesRootDirectory()
            directory?.deleteRecursively()
        }
    }

    private fun getResourcesRootDirectory(): File? {
        // getExternalFilesDir returns null when shared storage is unavailable, and then every
        // caller gets no root.
        val externalFilesDir = applicationContext.getExternalFilesDir(null) ?: return null
        val filesDirectory = File(externalFilesDir.absolutePath + File.separator + RESOURCES_DIR_NAME)
        val result = if (filesDirectory.exists()) true else filesDirectory.mkdirs()
        return if (result) filesDirectory else null
    }

    companion object {
        private const val RESOURCES_DIR_NAME = "resources_base"
    }
}

// Each file is stored in a directory named after its resource id
private val ResourcesItem.File.directory: String
    get() = id.directoryName

/**
 * The id value is used unchanged as the folder name.
 */
private val ResourceId.directoryName: String
    get() = value
