/*
 * Turns a content item's view progress into a progress-bar state and decides whether that bar is
 * shown. getPassingProgressState picks a style from the status groups and passes the value and
 * maximum through unchanged. isVisibleFor is a separate check and does not call it.
 */
package com.torleno.islearn.corecontentui

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ViewProgress
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.PassingProgressViewState

object PassingProgressUIHelper {
    fun getPassingProgressState(progress: ViewProgress): PassingProgressViewState.Progress {
        // In-progress membership is tested before failed, so a status in both groups gets
        // IN_PROGRESS, and a status in neither group gets NORMAL.
        val style = when (progress.status) {
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> PassingProgressViewState.Style.IN_PROGRESS
            in ContentStatusGroups.FAILED_CONTENT -> PassingProgressViewState.Style.FAILED
            else -> PassingProgressViewState.Style.NORMAL
        }
        return PassingProgressViewState.Progress(
            style = style,
            progress = progress.progressValue,
            progressMax = progress.progressMax
        )
    }

    fun isVisibleFor(contentItem: UserContentItem): Boolean {
        return when {
            // The rules run top to bottom. An uncompleted learning track shows the bar even while
            // it waits for sync or has another status. Every other item needs no pending sync, a
            // type with passing progress and exactly IN_PROGRESS.
            contentItem.isLearningTrack() && contentItem.progress.status !in ContentStatusGroups.COMPLETED_CONTENT -> true
            contentItem.waitingSync -> false
            contentItem.type !in ContentItemType.CONTENT_WITH_PASSING_PROGRESS -> false
            contentItem.progress.status != ContentStatus.IN_PROGRESS -> false
            else -> true
        }
    }

}
