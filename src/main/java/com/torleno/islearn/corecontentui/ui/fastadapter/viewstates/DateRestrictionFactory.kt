/*
 * Turns DateRestrictions into an optional StatusViewState.Restriction: an accent level plus either
 * the overdue label or the complete_before template filled with the formatted due date. Both
 * public functions return null when no applicable date is set. The overdue, warning and simple
 * states are decided against the current time from one shared provider. Warning means the date
 * lies no more than three days ahead.
 */
package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.dateRestrictions.DateRestrictions
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

object DateRestrictionFactory {
    /**
     * One provider instance serves the whole object, and each check reads the current time afresh
     * rather than caching it.
     */
    private val mDateProvider = SimpleThreeTenCurrentDateProvider()

    private const val DAYS_BEFORE_WARNING_STATE = 3L
    /**
     * Placeholder key in the complete_before template that receives the formatted date.
     */
    private const val DATE_PATTERN = "date"

    fun createForLearningTrack(
        restrictions: DateRestrictions,
        resources: Resources
    ): StatusViewState.Restriction? {
        val dueDate = restrictions.dueDate
        val courseDueDate = restrictions.courseDueDate

        // When both dates are set, courseDueDate takes precedence, and both use the same
        // complete_before text.
        return when {
            courseDueDate != null -> createStatusView(
                resources,
                courseDueDate,
                R.string.complete_before
            )
            dueDate != null -> createStatusView(resources, dueDate, R.string.complete_before)
            else -> null
        }
    }

    fun create(restrictions: DateRestrictions, resources: Resources): StatusViewState.Restriction? {
        return when {
            // Whatever isOverdueAt reports is settled here before the due-date branch. isWarning
            // alone would also accept past dates, because their negative duration is below three
            // days.
            restrictions.isOverdueAt(mDateProvider.currentZonedDateTime()) -> StatusViewState.Restriction(
                StatusViewState.Restriction.AccentedState.OVERDUE,
                resources.getString(R.string.overdue)
            )

            restrictions.dueDate != null -> {
                val dueDate = restrictions.dueDate
                val formattedDate = ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(dueDate)
                val statusString = resources.expandTemplateToString(R.string.complete_before) {
                    replaceTo(DATE_PATTERN, formattedDate)
                }

                val state = if (isWarning(dueDate)) {
                    StatusViewState.Restriction.AccentedState.WARNING
                } else {
                    StatusViewState.Restriction.AccentedState.SIMPLE
                }
                StatusViewState.Restriction(state, statusString)
            }

            else -> null
        }
    }

    private fun createStatusView(
        resources: Resources,
        overdueDate: ZonedDateTime,
        overdueRes: Int
    ): StatusViewState.Restriction {
        val formattedDate = ZonedDateTimeFormatter.formatDayFullMonthYearIfNotCurrentWithOptionalTime(overdueDate)
        val dueDateString: String
        val forStyle: StatusViewState.Restriction.AccentedState
        when {
            // The comparison is strict, so a date equal to now is not overdue and falls through to
            // WARNING.
            isOverdue(overdueDate) -> {
                dueDateString = resources.getString(R.string.overdue)
                forStyle = StatusViewState.Restriction.AccentedState.OVERDUE
            }

            // The warning and simple branches build the same string; only the accent differs.
            isWarning(overdueDate) -> {
                dueDateString = resources.expandTemplateToString(overdueRes) {
                    replaceTo(DATE_PATTERN, formattedDate)
                }
                forStyle = StatusViewState.Restriction.AccentedState.WARNING
            }

            else -> {
                dueDateString = resources.expandTemplateToString(overdueRes) {
                    replaceTo(DATE_PATTERN, formattedDate)
                }
                forStyle = StatusViewState.Restriction.AccentedState.SIMPLE
            }
        }

        return StatusViewState.Restriction(forStyle, dueDateString)
    }

    private fun isOverdue(overdueDate: ZonedDateTime): Boolean {
        return overdueDate < mDateProvider.currentZonedDateTime()
    }

    private fun isWarning(overdueDate: ZonedDateTime?): Boolean {
        if (overdueDate == null) return false
        // The limit is inclusive at three days: a date due in 2 days 5 hours gives 53 h ≤ 72 h, so
        // WARNING, while one due in 4 days gives SIMPLE.
        return Duration.between(mDateProvider.currentZonedDateTime(), overdueDate) <= Duration.ofDays(
            DAYS_BEFORE_WARNING_STATE
        )
    }
}
