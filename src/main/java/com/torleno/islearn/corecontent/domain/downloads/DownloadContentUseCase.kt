/*
 * Starts the download of one content item on the IO context. It first refreshes the JS content
 * connector when the item is a longread or a course, or when it is a learning path with such a
 * chapter. It then logs a download analytics event and hands the item key to the downloader. Any
 * exception on this path is logged and returned as an Error result rather than thrown. The
 * isFromLearningTrack flag is fixed per instance and only shapes the analytics source.
 */
package com.torleno.islearn.corecontent.domain.downloads

import com.torleno.islearn.corecontent.analytics.ContentDownloadAnalyticsLoggerDelegate
import com.torleno.islearn.corecontent.analytics.DownloadCourseEventAction
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.model.content.Longread
import com.torleno.islearn.corecontent.domain.model.content.SpringCourse
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_downloader_api.domain.DownloadServiceException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * Each instance is built by DownloadContentUseCaseFactory with one isFromLearningTrack value,
 * while the other dependencies are shared.
 */
class DownloadContentUseCase(
    private val isFromLearningTrack: Boolean,
    private val contentDownloadLoggerDelegate: ContentDownloadAnalyticsLoggerDelegate,
    private val downloader: IDownloader,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val learningPathRepository: LearningPathRepository,
    private val jsConnectorRefresher: IJSConnectorRefresher,
) {
    suspend operator fun invoke(
        contentId: Long,
        courseId: CourseId,
        contentItem: UserContentItem,
    ): DownloadContentResult {
        // The repository read, the connector refresh, the logging and the download call all run on
        // the IO context, so callers may invoke this from the main thread.
        return withContext(coroutineContextProvider.io) {
            try {
                // The refresh runs first, so a failure here skips both the analytics event and the
                // download.
                tryRefreshConnector(contentItem)

                val itemKey = ItemKey(
                    type = ItemType.CONTENT,
                    itemId = contentId,
                    lpId = courseId.nullableValue,
                )
                contentDownloadLoggerDelegate.newUpActionDownloadCourseEvent(
                    DownloadCourseEventAction.DOWNLOAD,
                    AnalyticsSourcePreparer.prepare(
                        courseId = courseId,
                        isFromLearningTrack = isFromLearningTrack,
                        isLearningPath = contentItem.isLearningPath,
                    ),
                    contentId,
                )
                // Success is returned as soon as this call returns without throwing.
                downloader.download(itemKey, parentIsDir = false, isTreeRoot = true)
                DownloadContentResult.Success
            } catch (error: DownloadServiceException) {
                // This handler must stay above the generic one: DownloadServiceException keeps its
                // own domain error, while every other exception, including the
                // IllegalStateException from a failed refresh, becomes UNKNOWN_ERROR.
                analyticsLogger.log(error)
                DownloadContentResult.Error(error.error)
            } catch (error: Exception) {
                analyticsLogger.log(error)
                DownloadContentResult.Error(DomainError.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * For a learning path, only the first emitted structure is checked, and an empty flow or null
     * items means no refresh.
     */
    private suspend fun tryRefreshConnector(contentItem: UserContentItem) {
        // A learning path needs the refresh when any of its chapters is a longread or a course
        val shouldUpdateJsConnector = when (contentItem) {
            is LearningPath -> learningPathRepository.getStructureFlow(contentItem.id)
                .firstOrNull()
                ?.items
                .orEmpty()
                .filterIsInstance<CourseItem.ChapterItem>()
                .map { chapterItem -> chapterItem.userContentItem }
                .any { item -> item is Longread || item is SpringCourse }
            is Longread, is SpringCourse -> true
            else -> false
        }

        if (!shouldUpdateJsConnector) {
            return
        }

        when (jsConnectorRefresher()) {
            is ApiResult.Success -> Unit
            is ApiResult.Error -> {
                // error() throws IllegalStateException, which invoke catches and reports as
                // UNKNOWN_ERROR.
                error("Failed to get content connector before download")
            }
        }
    }
}
