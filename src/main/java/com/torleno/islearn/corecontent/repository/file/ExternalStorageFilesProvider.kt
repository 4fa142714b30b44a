/*
 * Gives the app's external files folder as the content root when external storage is writable, and
 * the internal files folder when it is not. If the chosen folder is null, it falls back to a
 * folder named after the package under the shared external storage root.
 */
package com.torleno.islearn.corecontent.repository.file

import android.content.Context
import android.os.Environment
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import java.io.File
import javax.inject.Inject

class ExternalStorageFilesProvider @Inject constructor(
    private val context: Context
) : FilesProvider() {

    override fun getRootPath(): String {
        val rootDir =
            (if (context.isExternalStorageWritable()) {
                context.getExternalFilesDir(null)
            } else {
                context.filesDir
            })
        // getExternalFilesDir can return null, for example when storage is not mounted. Every
        // returned path ends with a separator, so callers can append names directly.
        return rootDir?.path?.plus(File.separator) ?: getOldFileStoragePath()
    }

    private fun getOldFileStoragePath(): String {
        return Environment.getExternalStorageDirectory().path +
                File.separator +
                context.packageName +
                File.separator
    }
}
