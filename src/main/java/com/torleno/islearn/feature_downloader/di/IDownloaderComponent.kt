/*
 * Holds the downloader's Dagger component in a process-wide companion field: init builds it from
 * the host's IDownloaderDependencies, and getInstance returns it or throws
 * NeedInitializeDaggerComponentException before init has run.
 */
package com.torleno.islearn.feature_downloader.di

import com.torleno.islearn.feature_downloader.domain.DownloadQueue
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_downloader_api.IFileRepository
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IDownloaderDependencies::class],
    modules = [DownloaderModule::class, DownloaderBinding::class]
)
interface IDownloaderComponent {
    companion object {
        private var mComponent: IDownloaderComponent? = null

        fun getInstance(): IDownloaderComponent = mComponent ?: throw NeedInitializeDaggerComponentException()

        fun init(dependencies: IDownloaderDependencies) {
            // Calling init again replaces the component with a new graph; objects already taken
            // from the old one stay as they were.
            mComponent = DaggerIDownloaderComponent
                .builder()
                .iDownloaderDependencies(dependencies)
                .build()
        }
    }

    /**
     * FeatureScope classes behind these, such as BackgroundDownloader, are one instance per
     * component.
     */
    val fileRepository: IFileRepository
    val downloader: IDownloader
    val downloadStorage: IDownloadStorage
    val taskCounter: DownloadingTaskCounter
    val downloadQueue: DownloadQueue
}
