/*
 * Decides from an item's runtime type and state whether it may be launched, and whether a content
 * item counts as rated, with an extra status-based rule for the PRESENTATION type.
 */
package com.torleno.islearn.corecontentui

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.Homework
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.isLearningPath
import com.torleno.islearn.coreutils.time.DateUtils

object ContentItemUIHelper {

    /**
     * @param item most abstract item type
     */
    fun isLaunchAvailable(item: BaseContentItem): Boolean {
        // Stays false for a LearningPath and for any item that matches none of the branches below.
        var available = false
        if (item is CatalogCategoryItem) {
            // A catalog entry can be launched unless it is a learning path that is already
            // assigned.
            available = item.contentItem.isLearningPath().not() || !item.isAlreadyAssigned
        } else if (item !is LearningPath) {
            // Homework is tested before UserContentItem, so an item of both kinds gets only the
            // homework rules, which check the status against NOT_ALLOW_ADD_ATTEMPT_STATUS instead
            // of the deleted flag and viewable type.
            if (item is Homework) {
                available = !item.dateRestrictions.isLockedByDueDateAt(DateUtils.now) &&
                        !item.isAttemptsEnded && !ContentStatusGroups.NOT_ALLOW_ADD_ATTEMPT_STATUS.contains(item.progress.status)
            } else if (item is UserContentItem) {
                available = !item.dateRestrictions.isLockedByDueDateAt(DateUtils.now) &&
                        !item.deleted && !item.attempts.isEnded &&
                        ContentItemType.VIEWABLE_CONTENT.contains(item.type)
            }
        }
        return available
    }

    fun isRated(contentItem: UserContentItem): Boolean {
        val isScormPackage = contentItem.type == ContentItemType.PRESENTATION
        val hasPassingPercent = contentItem.progress.passingPercent != null
        val passed = contentItem.progress.status == ContentStatus.PASSED
        val failed = contentItem.progress.status == ContentStatus.FAILED
        // For example, a PRESENTATION with passing percent 60 and status FAILED is rated even if
        // PRESENTATION is absent from RATED_CONTENT.
        return if (isScormPackage && hasPassingPercent && (passed || failed)) true
        else ContentItemType.RATED_CONTENT.contains(contentItem.type)
    }
}
