/*
 * Builds the attachments download manager from the application context, the network state provider
 * and an error logger that wraps the analytics logger.
 */
package com.torleno.islearn.di.modules

import android.content.Context

import com.torleno.core_download_utils.AndroidDownloadManager
import com.torleno.core_download_utils.DownloadErrorsLogger
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import dagger.Module
import dagger.Provides

import ispring.islearn.core_dagger2.FeatureScope

@Module
internal class CoreDownloadUtils {

    /**
     * Scoped, so the one manager created per component keeps its own analytics logger, taken once
     * from the unscoped IAnalyticsLogger binding in AnalyticModule.
     */
    @Provides
    @FeatureScope
    fun downloadManager(
        analyticsLogger: IAnalyticsLogger,
        applicationContext: Context,
        networkStateProvider: INetworkStateProvider,
    ): IAttachmentsDownloadManager {
        return AndroidDownloadManager(
            applicationContext = applicationContext,
            errorsLogger = DownloadErrorsLogger(analyticsLogger),
            networkStateProvider = networkStateProvider,
        )
    }

}
