/*
 * Turns a content item's progress into the view state of a progress bar and decides whether that
 * bar should be shown at all. getPassingProgressState maps the status group to a style and passes
 * value and max through unchanged. isVisibleFor applies one rule set to learning tracks and
 * another to all other items. The single date provider is shared by every visibility check.
 */
package com.torleno.islearn.corecontentui.ui.utils

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider

object PassingProgressUIHelper {
    /**
     * The current time is read from this provider on each isVisibleFor call, so the due-date lock
     * is judged at the moment of the call.
     */
    private val dateProvider = SimpleThreeTenCurrentDateProvider()

    fun getPassingProgressState(progress: ViewProgress): PassingProgressViewState.Progress {
        return PassingProgressViewState.Progress(
                style = when {
                    // The in-progress group is tested first, so a status that belongs to both
                    // groups is styled IN_PROGRESS rather than FAILED.
                    progress.status in ContentStatusGroups.IN_PROGRESS_CONTENT -> PassingProgressViewState.Style.IN_PROGRESS
                    progress.status in ContentStatusGroups.FAILED_CONTENT -> PassingProgressViewState.Style.FAILED
                    else -> PassingProgressViewState.Style.NORMAL
                },
                value = progress.progressValue,
                max = progress.progressMax
        )
    }

    fun isVisibleFor(contentItem: BaseContentItem): Boolean {
        // A learning track shows progress until it is completed, but only once assigned if it is a
        // catalog entry. Any other item needs all four conditions to hold: not waiting for sync, a
        // type that has passing progress, status exactly IN_PROGRESS, and not locked by its due
        // date.
        return if (contentItem.isLearningTrack()) {
            (contentItem !is CatalogCategoryItem || contentItem.isAlreadyAssigned) &&
                    contentItem.progress.status !in ContentStatusGroups.COMPLETED_CONTENT
        } else {
            !contentItem.userContentItem.waitingSync &&
                    contentItem.type in ContentItemType.CONTENT_WITH_PASSING_PROGRESS &&
                    contentItem.progress.status == ContentStatus.IN_PROGRESS &&
                    !contentItem.userContentItem.dateRestrictions
                            .isLockedByDueDateAt(dateProvider.currentZonedDateTime())
        }
    }
}
