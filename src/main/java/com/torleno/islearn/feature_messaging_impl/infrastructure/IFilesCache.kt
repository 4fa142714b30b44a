package com.torleno.islearn.feature_messaging_impl.infrastructure

import java.io.File

/**
 * Supplies the directory to use as a cache for files.
 */
interface IFilesCache {
    val cacheDirectory: File
}
