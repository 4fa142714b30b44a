/*
 * Gives the app's private internal files folder as the content root, with a trailing separator so
 * callers can append file names.
 */
package com.torleno.islearn.corecontent.repository.file

import android.content.Context
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import java.io.File
import javax.inject.Inject

class InternalStorageFilesProvider @Inject constructor(
    private val context: Context
) : FilesProvider() {

    override fun getRootPath(): String {
        return context.filesDir.path + File.separator
    }
}
