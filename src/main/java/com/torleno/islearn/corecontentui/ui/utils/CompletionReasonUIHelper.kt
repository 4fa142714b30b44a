/*
 * Maps a user content item to a single CompletionReason for display. Catalog categories return
 * NOT_COMPLETED at once. Otherwise completion wins over overdue, and overdue wins over not
 * completed. An ended attempt set then overrides that result whenever the progress status is
 * neither COMPLETE nor ACCEPTED.
 */
package com.torleno.islearn.corecontentui.ui.utils

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ContentStatusHelper
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider

object CompletionReasonUIHelper {
    /**
     * Created once for the object, so every call reads the current time through this same
     * provider.
     */
    private val mDateProvider = SimpleThreeTenCurrentDateProvider()

    fun getFor(contentItem: UserContentItem): CompletionReason {
        if (contentItem.type === ContentItemType.CATALOG_CATEGORY) {
            return CompletionReason.NOT_COMPLETED
        }

        val isCompleted = ContentStatusHelper.isCompleted(contentItem.progress, contentItem.attempts)
        // Computed even for completed items, but it only matters when isCompleted is false.
        val isOverdue = contentItem.dateRestrictions.isLockedByDueDateAt(mDateProvider.currentZonedDateTime())

        var reason = if (isCompleted) {
            CompletionReason.COMPLETED
        } else if (isOverdue) {
            CompletionReason.OVERDUE
        } else {
            CompletionReason.NOT_COMPLETED
        }

        // ended attempts take priority unless the item is complete or accepted
        if ((contentItem.progress.status !== ContentStatus.COMPLETE && contentItem.progress.status !== ContentStatus.ACCEPTED) && contentItem.attempts.isEnded) {
            // This check uses the raw status rather than isCompleted, so even a COMPLETED result
            // is replaced when attempts have ended and the status is not COMPLETE or ACCEPTED.
            reason = CompletionReason.NO_ATTEMPTS_LEFT
        }

        return reason
    }

}
