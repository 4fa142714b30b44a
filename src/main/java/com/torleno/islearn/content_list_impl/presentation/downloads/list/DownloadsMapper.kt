/*
 * Turns a stored content item and a selection mark chosen by the caller into one row of the
 * downloads list. map copies the item's identity, title, type and thumbnail, asks the status
 * checker whether its progress counts as completed and decides whether a launch button shows,
 * while loadingStatus turns the item's loading state into a ContentLoadingStatus.
 */
package com.torleno.islearn.content_list_impl.presentation.downloads.list

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroupChecker
import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.extensions.canLaunchImmediate
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import javax.inject.Inject

/**
 * An item of the downloads list, from the stored item and its offline copy.
 */
class DownloadsMapper @Inject constructor(
    private val getDownloadedChildCountReport: GetDownloadedChildCountReportUseCase,
    private val contentStatusGroupChecker: ContentStatusGroupChecker,
    private val defaultThumbnailHelper: DefaultThumbnailHelper,
    private val dateProvider: IThreeTenDateProvider,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
) {
    /**
     * Suspends because the status may need a child-count report. The launch button needs all
     * three: the experiment toggle on, an item that can launch at once, and no unlock-date lock at
     * the date provider's current time.
     */
    suspend fun map(item: UserContentItem, selection: DownloadedContent.Selection) = DownloadedContent(
        contentId = item.id,
        contentUid = item.uid,
        title = item.title,
        contentLoadingStatus = loadingStatus(item),
        thumbnailUrl = item.thumbUrl,
        isCompleted = contentStatusGroupChecker.isCompleted(item.progress.status),
        selection = selection,
        defaultThumbnail = defaultThumbnailHelper.getThumbnail(item.type),
        contentType = item.type,
        isDeleted = item.deleted,
        isLaunchButtonVisible = abExperimentsFeatureToggleProvider.isStartOnCoursesListEnabled() &&
                item.canLaunchImmediate() && !item.dateRestrictions.isLockedByUnlockDateAt(dateProvider.currentZonedDateTime()),
    )

    private suspend fun loadingStatus(item: UserContentItem): ContentLoadingStatus = when (item.loadingState) {
        LoadingState.DOWNLOADING -> ContentLoadingStatus.Downloading(item.loadingPercent)
        LoadingState.FAILED -> ContentLoadingStatus.Failed
        LoadingState.QUEUED -> ContentLoadingStatus.Queued
        else -> if (item.isLearningPath) {
            // Only learning paths that are not downloading, failed or queued query the report of
            // their downloaded children.
            val report = getDownloadedChildCountReport(item.id)
            // Example: 2 of 5 downloadable children stored gives PartiallyDownloaded(2, 5); 5 of
            // 5, or 0 of 0, gives Downloaded.
            if (report.downloadedCount < report.downloadableCount) {
                ContentLoadingStatus.PartiallyDownloaded(report.downloadedCount, report.downloadableCount)
            } else {
                ContentLoadingStatus.Downloaded
            }
        } else {
            ContentLoadingStatus.Downloaded
        }
    }
}
