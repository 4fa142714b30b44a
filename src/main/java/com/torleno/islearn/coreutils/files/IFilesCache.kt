/*
 * Declares a cache-directory provider as a single read-only File property.
 */
package com.torleno.islearn.coreutils.files

import java.io.File

interface IFilesCache {
    val cacheDirectory: File
}
