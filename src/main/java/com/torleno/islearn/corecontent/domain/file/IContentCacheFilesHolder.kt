/*
 * Holds the directory where content files are cached, with a call to empty it.
 */
package com.torleno.islearn.corecontent.domain.file

import java.io.File

interface IContentCacheFilesHolder {
    val fileCacheDir: File
    fun clearCache()
}
