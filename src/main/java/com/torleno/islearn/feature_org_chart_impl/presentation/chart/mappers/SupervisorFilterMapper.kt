/*
 * Builds SupervisorItem rows from Supervisor records and edits a ListFilter of them. Any
 * ListFilter<SupervisorItem> can be passed, so the same code serves supervisors and
 * co-supervisors. Items are matched by EmployeeId equality.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SupervisorItem
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor
import javax.inject.Inject

open class SupervisorFilterMapper @Inject constructor() {
    fun map(supervisors: List<Supervisor>) = supervisors.map {
        // Null name parts are dropped before joining: first "Ann" with last null gives "Ann". A
        // blank job title becomes null. Every item starts unselected.
        SupervisorItem(it.id, listOfNotNull(it.name.first, it.name.last).joinToString(" "), it.position.jobTitle.ifBlank { null }, it.avatarUrl, false)
    }

    fun toggleSelected(state: FilterState.ListFilter<SupervisorItem>, id: EmployeeId) =
        update(state) { if (it.id == id) it.copy(isSelected = !it.isSelected) else it }

    fun unselect(state: FilterState.ListFilter<SupervisorItem>, id: EmployeeId) =
        update(state) { if (it.id == id) it.copy(isSelected = false) else it }

    /**
     * Trims the query only for matching and keeps the raw text in `query`. Matching ignores case.
     */
    fun search(state: FilterState.ListFilter<SupervisorItem>, query: String) =
        state.copy(query = query, search = state.all.filter { it.name.contains(query.trim(), ignoreCase = true) })

    /**
     * Rebuilds `search` with the current query after changing `all`, so the listed items carry the
     * new selection.
     */
    private fun update(state: FilterState.ListFilter<SupervisorItem>, change: (SupervisorItem) -> SupervisorItem) =
        search(state.copy(all = state.all.map(change)), state.query)
}
