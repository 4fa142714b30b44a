/*
 * Cancels an in-progress download of one content item, then reports a cancel analytics event, all
 * on the IO context from the provider. The item is keyed as CONTENT with the course's
 * nullableValue as lpId. Any exception from the downloader or the logging delegate is caught and
 * passed to the analytics logger instead of being rethrown, so callers never see a failure.
 */
package com.torleno.islearn.corecontent.domain.downloads

import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate
import com.torleno.islearn.corecontent.analytics.DownloadCourseEventAction
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.IDownloader
import kotlinx.coroutines.withContext

class CancelDownloadContentUseCase(
    private val isFromLearningTrack: Boolean,
    private val contentDownloadLoggerDelegate: ContentDownloadAnalyticsLoggerDelegate,
    private val downloader: IDownloader,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger
) {

    suspend operator fun invoke(contentId: Long, courseId: CourseId, isLearningPath: Boolean) {
        withContext(coroutineContextProvider.io) {
            try {
                val key =
                    ItemKey(type = ItemType.CONTENT, itemId = contentId, lpId = courseId.nullableValue)
                downloader.cancelDownloading(key)

                // Runs only if cancelDownloading returned without throwing, so a failed cancel
                // emits no CANCEL event.
                contentDownloadLoggerDelegate.newUpActionDownloadCourseEvent(
                    action = DownloadCourseEventAction.CANCEL,
                    source = AnalyticsSourcePreparer.prepare(
                        courseId = courseId,
                        isFromLearningTrack = isFromLearningTrack,
                        isLearningPath = isLearningPath
                    ),
                    contentId = contentId
                )
            } catch (e: Exception) {
                // Swallowed here, so the caller cannot tell whether cancelling succeeded.
                analyticsLogger.log(e)
            }
        }
    }

}
