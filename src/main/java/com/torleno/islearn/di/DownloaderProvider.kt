/*
 * Builds a Downloader from the network state, the content and local content storages, the file
 * repository and the download storage. It also receives a new LearnAppJobManagerFactory bound to
 * the application context.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.downloader.Downloader
import com.torleno.islearn.corecontent.repository.downloader.jobs.LearnAppJobManagerFactory

import kotlin.jvm.functions.Function0

internal object DownloaderProvider : Function0<Downloader> {
    override fun invoke(): Downloader = Downloader(ApplicationDICompanion.networkStateProvider,
        ApplicationDICompanion.contentStorage, ApplicationDICompanion.localContentStorage,
        ApplicationDICompanion.mFileRepository, ApplicationDICompanion.downloadStorage,
        LearnAppJobManagerFactory(ApplicationDICompanion.applicationContext))
}
