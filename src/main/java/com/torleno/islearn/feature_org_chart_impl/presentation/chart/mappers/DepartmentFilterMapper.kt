/*
 * Edits the department filter's list state by copying it, never by changing it in place. Each edit
 * maps `all` to new node copies and then rebuilds `search` from the current query. Nodes are
 * matched to a DepartmentId by its string value. Toggling, unselecting and expanding touch only
 * nodes with that id. selectFound also clears the query and expands the found node's ancestors.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import javax.inject.Inject

class DepartmentFilterMapper @Inject constructor() {
    fun toggleSelected(state: FilterState.ListFilter<DepartmentsNode>, id: DepartmentId) =
        update(state) { if (it.id == id.value) it.copy(isSelected = !it.isSelected) else it }

    fun unselect(state: FilterState.ListFilter<DepartmentsNode>, id: DepartmentId) =
        update(state) { if (it.id == id.value) it.copy(isSelected = false) else it }

    fun toggleExpanded(state: FilterState.ListFilter<DepartmentsNode>, id: DepartmentId) =
        update(state) { if (it.id == id.value) it.copy(isExpanded = !it.isExpanded) else it }

    /**
     * A department found in the search is chosen, and its parents open so that it shows in the tree.
     */
    fun selectFound(state: FilterState.ListFilter<DepartmentsNode>, node: DepartmentsNode): FilterState.ListFilter<DepartmentsNode> {
        // Ancestors come from walking parentId through `all`. For C under B under A, this yields
        // B, then A, and stops once a parent id is null or not found in `all`.
        val parents = generateSequence(node.parentId) { id -> state.all.find { it.id == id }?.parentId }.toSet()
        // The query is cleared before update refilters, so `search` is rebuilt for the empty
        // query. The found node itself is selected but not expanded.
        return update(state.copy(query = "")) {
            when (it.id) {
                node.id -> it.copy(isSelected = true)
                in parents -> it.copy(isExpanded = true)
                else -> it
            }
        }
    }

    /**
     * Matching trims the query and ignores case, but the untrimmed text is stored. For example, "
     * sal " matches "Sales" and is kept as " sal ".
     */
    fun search(state: FilterState.ListFilter<DepartmentsNode>, query: String) =
        state.copy(query = query, search = state.all.filter { it.name.contains(query.trim(), ignoreCase = true) })

    /**
     * Re-running search with the kept query makes `search` hold the new copies, so listed nodes
     * never show a stale selection or expansion.
     */
    private fun update(state: FilterState.ListFilter<DepartmentsNode>, change: (DepartmentsNode) -> DepartmentsNode) =
        search(state.copy(all = state.all.map(change)), state.query)
}
