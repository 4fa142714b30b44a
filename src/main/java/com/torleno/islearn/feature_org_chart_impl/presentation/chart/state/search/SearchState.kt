/*
 * State of the org chart search: the typed query, the departments and paged employees it matched,
 * and whether search is shown.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.search

import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary

data class SearchState(
    val query: String,
    val departments: List<DepartmentSummary>,
    val employees: PagerData,
    val isOpen: Boolean
) {
    companion object {
        /**
         * Starting state, with an empty query, no departments, default paging data and search
         * closed.
         */
        fun default() = SearchState(query = "", departments = listOf(), employees = PagerData.default(), isOpen = false)
    }
}
