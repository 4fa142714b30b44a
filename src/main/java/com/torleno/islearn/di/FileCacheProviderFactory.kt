/*
 * Builds the player's file cache provider by layering a PlayFileCacheProvider over a
 * ContentCacheFilesHolder, which takes its files from an ExternalStorageFilesProvider bound to the
 * application context.
 */
package com.torleno.islearn.di

import android.app.Application

import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider
import com.torleno.islearn.proxy.PlayFileCacheProvider

internal class FileCacheProviderFactory(
    private val applicationContext: Application
) : () -> IFileCacheProvider {

    override fun invoke(): IFileCacheProvider {
        // The whole holder chain is created anew on every call.
        val cacheFilesHolder = ContentCacheFilesHolder(ExternalStorageFilesProvider(applicationContext))
        return PlayFileCacheProvider(cacheFilesHolder)
    }
}
