package com.torleno.islearn.corefeature.interfaces

import java.io.File

/**
 * Opens a file in an app that can show its type.
 */
interface IFileOpener {

    /**
     * Copies the file at [path] to the cache first, as [fileName] when given, and opens the copy.
     */
    fun openWithCopyToCache(path: String, fileName: String? = null)

    fun open(file: File)
}
