/*
 * Builds a DeleteContentUseCase on demand, passing along the injected downloader, analytics
 * delegate, logger and coroutine context provider. The caller supplies isFromLearningTrack, which
 * feeds the analytics source of each delete event.
 */
package com.torleno.islearn.corecontent.domain.downloads

import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.IDownloader
import javax.inject.Inject

class DeleteDownloadedContentUseCaseFactory @Inject constructor(
    private val contentDownloadLoggerDelegate: ContentDownloadAnalyticsLoggerDelegate,
    private val downloader: IDownloader,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger
) {

    /**
     * Each call returns a new instance, so use cases built with different flags share no state.
     */
    fun get(isFromLearningTrack: Boolean) = DeleteContentUseCase(
        isFromLearningTrack = isFromLearningTrack,
        contentDownloadLoggerDelegate = contentDownloadLoggerDelegate,
        downloader = downloader,
        coroutineContextProvider = coroutineContextProvider,
        analyticsLogger = analyticsLogger
    )

}
