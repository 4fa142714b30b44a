/*
 * Applies a newly picked start or end date to a custom period, so that start never comes after end
 * and the span is at most MAX_PERIOD_DAYS days.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase

import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import org.threeten.bp.ZonedDateTime

class MeasureCustomPeriodUseCase {

    companion object {
        private const val MAX_PERIOD_DAYS = 740L
    }

    fun updateStart(period: Period.Custom, date: ZonedDateTime): Period.Custom {
        var actualDate = date
        var limitDate = period.end
        // A picked start after the current end becomes the new end, and the old end becomes the
        // start; otherwise the old end stays the end. A start too far back is clamped: 800 days
        // before end becomes end minus 740.
        if (actualDate <= limitDate) {
            val bufferDate = actualDate
            actualDate = limitDate
            limitDate = bufferDate
        }
        val limitEndTime = actualDate.minusDays(MAX_PERIOD_DAYS)
        return if (limitDate < limitEndTime) {
            Period.Custom(limitEndTime, actualDate)
        } else {
            Period.Custom(limitDate, actualDate)
        }
    }

    fun updateEnd(period: Period.Custom, date: ZonedDateTime): Period.Custom {
        var actualDate = date
        var limitDate = period.start
        // Mirror of updateStart: an end picked before the current start swaps roles with it, and
        // an end more than 740 days after the start is clamped to start plus 740 days.
        if (actualDate >= limitDate) {
            val bufferDate = actualDate
            actualDate = limitDate
            limitDate = bufferDate
        }
        val limitEndTime = actualDate.plusDays(MAX_PERIOD_DAYS)
        return if (limitEndTime < limitDate) {
            Period.Custom(actualDate, limitEndTime)
        } else {
            Period.Custom(actualDate, limitDate)
        }
    }
}
