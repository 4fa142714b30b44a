/*
 * Stores one connector string as the file connector.js inside a CONNECTOR folder under the app's
 * internal files directory. save and get find the folder through getFolderPath, which creates it
 * on first use, and do their file I/O on the provider's io context. save logs an IOException and
 * drops the write, while get logs any Exception and returns null. clear hands the whole folder to
 * FileUtils.deleteFilesRecursive.
 */
package com.torleno.islearn.play.data

import android.content.Context
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.connector.IConnectorFileManager
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ConnectorFileManager @Inject constructor(
    private val context: Context,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider
) : IConnectorFileManager {

    override suspend fun save(connector: String) {
        // If the folder can't be found or created, this returns without writing anything or
        // logging.
        val filePath = getFolderPath() ?: return
        try {
            withContext(coroutineContextProvider.io) {
                val inputStream: InputStream = ByteArrayInputStream(connector.toByteArray())
                FileUtils.writeToFile(inputStream, File(filePath + FILE_NAME))
            }
        } catch (e: IOException) {
            analyticsLogger.log(e)
        }
    }

    override suspend fun get(): String? {
        val filePath = getFolderPath() ?: return null
        return try {
            withContext(coroutineContextProvider.io) {
                // Lines are rejoined with "\n", so "a\r\nb\n" reads back as "a\nb": CRLF endings
                // and a trailing newline are not kept.
                File(filePath + FILE_NAME).bufferedReader().use { it.lineSequence().joinToString("\n") }
            }
        } catch (e: Exception) {
            analyticsLogger.log(e)
            null
        }
    }

    override fun clear() {
        getFolderPath()?.let { FileUtils.deleteFilesRecursive(File(it)) }
    }

    /**
     * The path ends with a separator so FILE_NAME can be appended directly; it is null when
     * filesDir is null or mkdirs fails.
     */
    private fun getFolderPath(): String? {
        val parentDir = context.filesDir ?: return null
        val connectorRootDir = File(parentDir.absolutePath + File.separator + DIR_NAME)
        return if (!connectorRootDir.exists()) {
            val dirCreated = connectorRootDir.mkdirs()
            if (dirCreated) connectorRootDir.absolutePath + File.separator else null
        } else {
            connectorRootDir.absolutePath + File.separator
        }
    }

    companion object {
        private const val DIR_NAME = "CONNECTOR"
        private const val FILE_NAME = "connector.js"
    }
}
