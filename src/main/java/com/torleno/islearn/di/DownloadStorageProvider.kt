/*
 * Builds a DownloadStorage on the box store, the enrollment property storage and the content files
 * provider. It gives the storage its own new FirebaseAnalyticsLogger rather than
 * ApplicationDICompanion.analyticsLogger, plus a SimpleCurrentDateProvider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.corecontent.repository.downloader.DownloadStorage
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider

import kotlin.jvm.functions.Function0

internal object DownloadStorageProvider : Function0<DownloadStorage> {
    override fun invoke(): DownloadStorage = DownloadStorage(
        ApplicationDICompanion.boxStore,
        ApplicationDICompanion.localEnrollmentPropertiesStorage,
        ApplicationDICompanion.contentFilesProvider,
        FirebaseAnalyticsLogger(ApplicationDICompanion.applicationContext),
        SimpleCurrentDateProvider()
    )
}
