package com.torleno.islearn.proxy

import com.torleno.islearn.corecontent.domain.file.IContentCacheFilesHolder
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider
import java.io.File

/**
 * The players keep the files they download to open in the content's cache folder, which the app clears at its start.
 */
class PlayFileCacheProvider(private val contentCacheFilesHolder: IContentCacheFilesHolder) : IFileCacheProvider {
    override val cacheDirectory: File
        get() = contentCacheFilesHolder.fileCacheDir
}
