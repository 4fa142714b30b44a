/*
 * Builds a fresh messaging file cache on every call by nesting three objects: an
 * ExternalStorageFilesProvider over the Application, wrapped in a ContentCacheFilesHolder, which
 * is wrapped in a MessagingFilesCache and returned as IFilesCache.
 */
package com.torleno.islearn.di

import android.app.Application
import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.feature_messaging_impl.infrastructure.IFilesCache
import com.torleno.islearn.proxy.MessagingFilesCache

class FilesCacheProvider(private val applicationContext: Application) : () -> IFilesCache {
    override fun invoke(): IFilesCache {
        // No instance is kept here, so two calls yield two separate cache chains built over the
        // same Application.
        return MessagingFilesCache(
            ContentCacheFilesHolder(
                ExternalStorageFilesProvider(
                    applicationContext
                )
            )
        )
    }
}
