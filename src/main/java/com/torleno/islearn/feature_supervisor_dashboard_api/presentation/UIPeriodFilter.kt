package com.torleno.islearn.feature_supervisor_dashboard_api.presentation

import org.threeten.bp.ZonedDateTime

/**
 * A row of the period filter: each fixed period, then the custom one with its dates.
 */
sealed class UIPeriodFilter(val itemType: Int) {

    abstract val isSelected: Boolean

    data class Fixed(
        val type: Period.FixedPeriodType,
        override val isSelected: Boolean,
    ) : UIPeriodFilter(FIXED)

    data class Custom(
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime,
        override val isSelected: Boolean,
    ) : UIPeriodFilter(CUSTOM)

    companion object {
        const val FIXED = 0
        const val CUSTOM = 1
    }
}
