/*
 * Injectable factory that holds the shared dependencies of DownloadContentUseCase. It creates a
 * fresh instance on each get call, and the caller-supplied isFromLearningTrack flag is the only
 * per-call input.
 */
package com.torleno.islearn.corecontent.domain.downloads

import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.IDownloader
import javax.inject.Inject

class DownloadContentUseCaseFactory @Inject constructor(
    private val contentDownloadLoggerDelegate: ContentDownloadAnalyticsLoggerDelegate,
    private val downloader: IDownloader,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val learningPathRepository: LearningPathRepository,
    private val jsConnectorRefresher: IJSConnectorRefresher,
) {
    /**
     * Within the use case the flag only feeds the analytics source for each download, so it
     * changes reporting but not what is downloaded.
     */
    fun get(
        isFromLearningTrack: Boolean,
    ): DownloadContentUseCase {
        return DownloadContentUseCase(
            isFromLearningTrack = isFromLearningTrack,
            contentDownloadLoggerDelegate = contentDownloadLoggerDelegate,
            downloader = downloader,
            coroutineContextProvider = coroutineContextProvider,
            analyticsLogger = analyticsLogger,
            learningPathRepository = learningPathRepository,
            jsConnectorRefresher = jsConnectorRefresher,
        )
    }
}
