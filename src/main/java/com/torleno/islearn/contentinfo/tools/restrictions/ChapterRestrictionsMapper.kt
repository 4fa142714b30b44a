/*
 * Turns a DateRestrictions into at most one ChapterRestrictions by comparing its dates with the
 * provider's current date. The public map chains nullable helpers with elvis, so the first helper
 * that returns non-null wins and the later ones are not evaluated.
 */
package com.torleno.islearn.contentinfo.tools.restrictions

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.coreutils.time.IDateProvider

import java.util.Date

class ChapterRestrictionsMapper(private val dateProvider: IDateProvider) :
        IChapterRestrictionsMapper {
    /**
     * Order matters: a past due date yields OverdueAfter even when the unlock date is still ahead,
     * and CompleteUntil is reached only when the chapter is not locked.
     */
    override fun map(restrictions: DateRestrictions): ChapterRestrictions? =
            overdueAfterOrNull(restrictions.dueDate)
            ?: availableAfterOrNull(restrictions.unlockDate)
            ?: completeUntilOrNull(restrictions.dueDate)

    private fun overdueAfterOrNull(dueDate: Date?) =
            if (dueDate != null && dateProvider.currentDate > dueDate)
                ChapterRestrictions.OverdueAfter(dueDate)
            else null

    private fun availableAfterOrNull(unlockDate: Date?) =
            if (unlockDate != null && dateProvider.currentDate < unlockDate)
                ChapterRestrictions.AvailableAfter(unlockDate)
            else null

    private fun completeUntilOrNull(dueDate: Date?): ChapterRestrictions.CompleteUntil? {
        return dueDate?.let {
            // The current date is read again here, so each helper may see a slightly different
            // time.
            val currentDate = dateProvider.currentDate
            val daysLeft = DateUtils.daysBetween(currentDate, it)
            if (currentDate < it)
                ChapterRestrictions.CompleteUntil(it, daysLeft)
            else null
        }
    }
}
