package com.torleno.islearn.proxy

import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder
import com.torleno.islearn.feature_messaging_impl.infrastructure.IFilesCache

import java.io.File

/**
 * Messaging files share the content cache directory. The getter reads it on each access.
 */
class MessagingFilesCache(
    private val filesCache: IContentCacheFilesHolder,
) : IFilesCache {
    override val cacheDirectory: File
        get() = filesCache.fileCacheDir
}
