/*
 * Gives messaging the content cache directory as its cache directory, read from the holder on
 * every access.
 */
package com.torleno.islearn.proxy

import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder
import com.torleno.islearn.coreutils.files.IFilesCache

import java.io.File

class MessagingFilesCache(
    private val filesCache: IContentCacheFilesHolder,
) : IFilesCache {
    override val cacheDirectory: File
        get() = filesCache.fileCacheDir
}
