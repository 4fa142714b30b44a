package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.diagram.DiagramState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.employeeList.EmployeeListState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.search.SearchState

/**
 * The org chart: its diagram or its employee list (with their filters), the search over both and the
 * sheet that shows an employee's or a department's card over the diagram.
 */
data class ChartState(
    val isDiagram: Boolean,
    val diagramState: DiagramState,
    val employeeListState: EmployeeListState,
    val searchState: SearchState,
    val isBottomSheetVisible: Boolean,
    val isEmptyImageEnabled: Boolean,
) {
    companion object {
        fun default() = ChartState(
            isDiagram = true,
            diagramState = DiagramState.default(),
            employeeListState = EmployeeListState.default(),
            searchState = SearchState.default(),
            isBottomSheetVisible = false,
            isEmptyImageEnabled = false,
        )
    }
}
