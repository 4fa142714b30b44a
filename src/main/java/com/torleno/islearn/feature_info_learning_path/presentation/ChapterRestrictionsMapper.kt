package com.torleno.islearn.feature_info_learning_path.presentation

import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import org.threeten.bp.temporal.ChronoUnit
import javax.inject.Inject

/**
 * The restriction a chapter shows now: a passed due date wins over a later opening, and the due
 * date ahead is shown only once the chapter is open.
 */
class ChapterRestrictionsMapper @Inject constructor(private val dateProvider: IThreeTenDateProvider) {

    fun map(restrictions: DateRestrictions): ChapterRestrictions? {
        val now = dateProvider.currentZonedDateTime()
        val dueDate = restrictions.dueDate
        val unlockDate = restrictions.unlockDate
        return when {
            dueDate != null && now.isAfter(dueDate) -> ChapterRestrictions.OverdueAfter(dueDate)
            unlockDate != null && now.isBefore(unlockDate) -> ChapterRestrictions.AvailableAfter(unlockDate)
            dueDate != null && now.isBefore(dueDate) -> ChapterRestrictions.CompleteUntil(dueDate, ChronoUnit.DAYS.between(now, dueDate))
            else -> null
        }
    }
}
