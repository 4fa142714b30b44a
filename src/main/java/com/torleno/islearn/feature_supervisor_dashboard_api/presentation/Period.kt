/*
 * Fixed periods are named by their type alone; a custom one carries zoned start and end times.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.presentation

import org.threeten.bp.ZonedDateTime

/**
 * The period the dashboards count over: a fixed one, or custom dates.
 */
sealed class Period {

    data class Fixed(val type: FixedPeriodType) : Period()

    data class Custom(val start: ZonedDateTime, val end: ZonedDateTime) : Period()

    enum class FixedPeriodType {
        LAST_THIRTY_DAYS,
        LAST_NINETY_DAYS,
        THIS_WEEK,
        LAST_WEEK,
        THIS_MONTH,
        LAST_MONTH,
        THIS_YEAR,
        LAST_YEAR,
    }

    companion object {
        /**
         * The default used by the common state and the period filter state.
         */
        fun default(): Period = Fixed(FixedPeriodType.LAST_THIRTY_DAYS)
    }
}
