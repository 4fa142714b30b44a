package com.torleno.islearn.feature_downloader.di

import com.torleno.islearn.feature_downloader.data.updater.DownloadProgressEngine
import com.torleno.islearn.feature_downloader_api.IContentFileRepository
import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_downloader_api.IFileRepository
import dagger.Module
import dagger.Provides

/**
 * Hands the downloader's objects to the app graph; IDownloaderComponent must be initialised first.
 */
@Module
class DownloaderApiModule {

    /**
     * Looked up on every provide call, so any request before IDownloaderComponent.init throws
     * NeedInitializeDaggerComponentException.
     */
    private fun api(): IDownloaderComponent = IDownloaderComponent.getInstance()

    @Provides
    fun fileRepository(): IFileRepository = api().fileRepository

    @Provides
    fun contentFileRepository(): IContentFileRepository = api().fileRepository

    @Provides
    fun downloader(): IDownloader = api().downloader

    @Provides
    fun downloadStorage(): IDownloadStorage = api().downloadStorage

    @Provides
    fun downloadProgressEngine(): IDownloadProgressEngine = DownloadProgressEngine(api().downloadStorage)
}
