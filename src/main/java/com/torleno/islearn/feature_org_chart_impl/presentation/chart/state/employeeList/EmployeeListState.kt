package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.employeeList

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState

/**
 * The employees the applied filter and the query select; [filter] is the filter being chosen, which
 * replaces [appliedFilter] once applied, and [filterBeforeChange] what one filter's screen started from.
 */
data class EmployeeListState(
    val type: Type,
    val employees: PagerData,
    val query: String,
    val filter: FilterState,
    val appliedFilter: FilterState,
    val filterBeforeChange: FilterState?,
) {
    enum class Type {
        LOADING, CONTENT, NO_MATCHES, NO_INTERNET, SERVER_ERROR
    }

    companion object {
        fun default() = EmployeeListState(
            type = Type.LOADING,
            employees = PagerData.default(),
            query = "",
            filter = FilterState.default(),
            appliedFilter = FilterState.default(),
            filterBeforeChange = null,
        )
    }
}
