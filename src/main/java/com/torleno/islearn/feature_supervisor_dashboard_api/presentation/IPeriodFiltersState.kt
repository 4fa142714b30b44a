package com.torleno.islearn.feature_supervisor_dashboard_api.presentation

/**
 * A dashboard's filters as the period filter reads them: the draft and the applied period.
 */
interface IPeriodFiltersState {
    val periodFilterState: PeriodFilterState
    val activePeriod: Period
}
