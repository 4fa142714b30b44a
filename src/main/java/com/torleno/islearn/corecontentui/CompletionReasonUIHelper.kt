/*
 * Derives a completion reason for a content item. Catalog categories are never completed, and
 * completion outranks an overdue due-date lock. Ended attempts outrank both unless the progress
 * status is COMPLETE or ACCEPTED.
 */
package com.torleno.islearn.corecontentui

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ContentStatusHelper
import com.torleno.islearn.coreutils.time.DateUtils

object CompletionReasonUIHelper {
    fun getFor(contentItem: UserContentItem): CompletionReason {
        if (contentItem.type == ContentItemType.catalog_category)
            return CompletionReason.NOT_COMPLETED

        val isCompleted =
                ContentStatusHelper.isCompleted(contentItem.progress, contentItem.attempts)

        val isLockedByDueDate = contentItem.dateRestrictions.isLockedByDueDateAt(DateUtils.now)

        val completionReason = when {
            isCompleted -> CompletionReason.COMPLETED
            isLockedByDueDate -> CompletionReason.OVERDUE
            else -> CompletionReason.NOT_COMPLETED
        }

        // If ContentStatusHelper counts a PASSED item as completed, that item still ends as
        // NO_ATTEMPTS_LEFT once its attempts have ended, since only COMPLETE and ACCEPTED are
        // exempt.
        val hasZeroAttempts = contentItem.progress.status != ContentStatus.COMPLETE &&
                contentItem.progress.status != ContentStatus.ACCEPTED &&
                contentItem.attempts.isEnded

        return when {
            hasZeroAttempts -> CompletionReason.NO_ATTEMPTS_LEFT
            else -> completionReason
        }
    }
}
