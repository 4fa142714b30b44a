package com.torleno.islearn.feature_supervisor_dashboard_api.presentation

/**
 * The period being chosen in the period filter, before it is applied.
 */
data class PeriodFilterState(
    val period: Period,
) {
    companion object {
        fun default() = PeriodFilterState(Period.default())
    }
}
