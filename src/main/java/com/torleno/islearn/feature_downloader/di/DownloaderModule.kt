/*
 * Holds the downloader component's modules: DownloaderModule makes a date provider and a coroutine
 * scope, and DownloaderBinding points the downloader's interfaces at their implementations.
 */
package com.torleno.islearn.feature_downloader.di

import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_downloader.data.DownloadStorage
import com.torleno.islearn.feature_downloader.data.FileRepository
import com.torleno.islearn.feature_downloader.data.updater.DownloaderEngine
import com.torleno.islearn.feature_downloader.domain.BackgroundDownloader
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_downloader_api.IDownloaderEngine
import com.torleno.islearn.feature_downloader_api.IFileRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
class DownloaderModule {

    /**
     * No scope annotation, so each request gets a new SimpleCurrentDateProvider.
     */
    @Provides
    fun provideDataProvider(): IDateProvider = SimpleCurrentDateProvider()

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and Dispatchers.IO runs
     * work on the blocking-IO pool; each request gets a separate scope.
     */
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

@Module
internal interface DownloaderBinding {

    @Binds
    fun downloadStorage(storage: DownloadStorage): IDownloadStorage

    @Binds
    fun downloaderEngine(engine: DownloaderEngine): IDownloaderEngine

    @Binds
    fun fileRepository(repository: FileRepository): IFileRepository

    @Binds
    fun downloader(downloader: BackgroundDownloader): IDownloader
}
