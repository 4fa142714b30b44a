/*
 * Turns a chapter item of a learning path into the row data the structure list shows. map asks the
 * launch helper once for a launch error and feeds it to the icon, to the row's viewability and to
 * the row itself. It then builds the subtitle, icon and offline-copy status from the item's
 * content, progress and loading state. The path item supplies the path-wide flags, and downloading
 * needs both the path and the item to allow it.
 */
package com.torleno.islearn.feature_info_learning_path.presentation.mappers

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.domain.LearningPathItem
import com.torleno.islearn.feature_info_learning_path.presentation.MainIconViewState
import com.torleno.islearn.feature_info_learning_path.presentation.SubtitleViewState
import com.torleno.islearn.feature_info_learning_path.ui.structure.adapter.StructureChapterItem
import javax.inject.Inject

/**
 * An item's row in a learning path: its subtitle (a failed result, else its duration, else its type
 * alone), its icon by its progress, why it cannot launch and its offline copy.
 */
class ChapterItemMapper @Inject constructor(
    private val courseLaunchHelper: ICourseLaunchHelper,
    private val stringPreparer: StringPreparer,
) {
    /**
     * contentId comes from the user's content item, while id is the chapter item's own. A null
     * launch error means the item can launch. Only an item unsupported on mobile becomes
     * unviewable; other errors leave it viewable but locked.
     */
    fun map(chapterItem: CourseItem.ChapterItem, isLastInChapter: Boolean, item: LearningPathItem): StructureChapterItem.Data {
        val launchError = courseLaunchHelper.launchErrorOrNull(chapterItem)
        return StructureChapterItem.Data(
            contentId = chapterItem.userContentItem.id,
            id = chapterItem.id,
            title = chapterItem.title,
            description = chapterItem.description,
            subtitleViewState = createSubtitle(chapterItem),
            mainIconViewState = createMainIcon(chapterItem, launchError),
            isLastInChapter = isLastInChapter,
            launchError = launchError,
            downloadsIconStatus = createDownloadsIconStatus(chapterItem),
            isViewable = launchError != LaunchError.UNSUPPORTED_ON_MOBILE,
            coursesCanBeOpened = item.coursesCanBeOpened,
            canBeDownloaded = item.canBeDownloaded && chapterItem.downloadable,
            isOptional = chapterItem.isOptional(),
        )
    }

    /**
     * Failure is decided by the item's learning-path status, but the failure text is worded from
     * its content progress. A failed item whose text comes back blank falls through to the
     * duration. For example, a duration of 0 gives the type alone.
     */
    private fun createSubtitle(chapterItem: CourseItem.ChapterItem): SubtitleViewState {
        val content = chapterItem.userContentItem
        if (chapterItem.lpStatus in ContentStatusGroups.FAILED_CONTENT) {
            val status = stringPreparer.getStatusStringWithDescription(
                content.progress.status, content.progress.statusDescription, content.waitingSync, content.type, showPercents = true,
            )
            if (status.isNotBlank()) return SubtitleViewState.TypeWithDescription(content.type, status, CoreUiR.color.Page_FailureIndicator)
        }
        return if (content.duration > 0) {
            SubtitleViewState.TypeWithDuration(content.type, content.duration)
        } else {
            SubtitleViewState.Type(content.type)
        }
    }

    /**
     * A launch error other than an unplayable type puts a lock over the icon; a status wins over
     * the lock itself.
     */
    private fun createMainIcon(chapterItem: CourseItem.ChapterItem, launchError: LaunchError?): MainIconViewState {
        // An item unsupported on mobile is marked unviewable in map instead of locked, so it gets
        // no lock.
        val isLocked = launchError != null && launchError != LaunchError.UNSUPPORTED_ON_MOBILE
        val lock = R.drawable.ic_chapter_item_locked_small.takeIf { isLocked }
        val progress = chapterItem.userContentItem.progress
        // The branches run in order: pending, then in progress, failed and completed. The big lock
        // icon therefore appears only for a locked item whose status matches none of them.
        return when {
            progress.status == ContentStatus.PENDING -> MainIconViewState.Image(R.drawable.ic_chapter_item_main_in_progress, lock)
            // A missing progress counts as 0 and a missing maximum as MAX_PROGRESS; toInt
            // truncates, so 42.7 shows as 42.
            progress.status in ContentStatusGroups.IN_PROGRESS_CONTENT -> MainIconViewState.Progress(
                value = progress.progressValue?.toInt() ?: 0,
                maxValue = progress.progressMax ?: MAX_PROGRESS,
                subIconRes = lock,
            )
            progress.status in ContentStatusGroups.FAILED_CONTENT -> MainIconViewState.Image(R.drawable.ic_chapter_item_main_failed, lock)
            progress.status in ContentStatusGroups.COMPLETED_CONTENT -> MainIconViewState.Image(R.drawable.ic_chapter_item_main_completed, lock)
            isLocked -> MainIconViewState.Image(R.drawable.ic_chapter_item_main_locked, null)
            else -> MainIconViewState.Image(R.drawable.ic_chapter_item_main_normal, null)
        }
    }

    /**
     * An item that cannot be downloaded shows that whatever its loading state; loading states not
     * listed below show as not downloaded.
     */
    private fun createDownloadsIconStatus(chapterItem: CourseItem.ChapterItem): DownloadsIconStatus = when {
        !chapterItem.downloadable -> DownloadsIconStatus.NotDownloadable
        else -> when (chapterItem.getLoadingState()) {
            LoadingState.DOWNLOADED -> DownloadsIconStatus.Completed
            // The percentage comes from the content item, not from the loading state.
            LoadingState.DOWNLOADING -> DownloadsIconStatus.InProgress(chapterItem.userContentItem.loadingPercent)
            LoadingState.QUEUED -> DownloadsIconStatus.Waiting
            LoadingState.FAILED -> DownloadsIconStatus.Error
            else -> DownloadsIconStatus.NotDownloaded
        }
    }

    private companion object {
        /**
         * Progress scale used when the content reports no maximum.
         */
        const val MAX_PROGRESS = 100
    }
}
