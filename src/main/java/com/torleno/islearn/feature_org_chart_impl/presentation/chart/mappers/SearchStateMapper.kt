package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.search.SearchState
import javax.inject.Inject

/**
 * The search over the departments and the employees: opening it starts over, a new query drops the
 * results of the last one.
 */
class SearchStateMapper @Inject constructor() {
    fun toggle(state: SearchState) = if (state.isOpen) SearchState.default() else SearchState.default().copy(isOpen = true)

    fun query(state: SearchState, query: String) =
        if (query == state.query) state else state.copy(query = query, departments = emptyList(), employees = PagerData.default())
}
