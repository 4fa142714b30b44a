/*
 * Builds a DownloaderEngine that receives downloadStorage directly and also through a new
 * DownloadProgressEngine wrapping the same storage.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.downloader.DownloadProgressEngine
import com.torleno.islearn.corecontent.repository.downloader.DownloaderEngine

import kotlin.jvm.functions.Function0

internal object DownloaderEngineProvider : Function0<DownloaderEngine> {
    override fun invoke(): DownloaderEngine = DownloaderEngine(
        ApplicationDICompanion.downloadStorage,
        DownloadProgressEngine(ApplicationDICompanion.downloadStorage)
    )
}
