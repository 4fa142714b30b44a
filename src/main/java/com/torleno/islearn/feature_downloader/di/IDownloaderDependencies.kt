package com.torleno.islearn.feature_downloader.di

import android.content.Context
import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import io.objectbox.BoxStore

/**
 * What the host app supplies to the downloader before IDownloaderComponent.init.
 */
interface IDownloaderDependencies {
    val localFileStorage: ILocalFilesStorage
    /**
     * The BoxStore that DownloadStorage_Factory passes to DownloadStorage.
     */
    val boxStore: BoxStore
    /**
     * Passed on to DownloadStorage.
     */
    val localEnrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage
    /**
     * Given to DownloadStorage as its FilesProvider.
     */
    val contentFilesProvider: FilesProvider
    /**
     * Used by DownloadStorage, and by BackgroundDownloader to log exceptions from cancelling file
     * transfers.
     */
    val analyticsLogger: IAnalyticsLogger
    val localContentStorage: ILocalContentStorage
    val contentGateway: IContentGateway
    val homeworkGateway: IHomeworkGateway
    /**
     * BackgroundDownloader refuses to start a download while its isOffline is true.
     */
    val networkStateProvider: INetworkStateProvider
    /**
     * BackgroundDownloader deletes item files through this.
     */
    val contentStorage: ILocalStorage
    /**
     * BackgroundDownloader hands it to WorkManager.getInstance.
     */
    val applicationContext: Context
}
