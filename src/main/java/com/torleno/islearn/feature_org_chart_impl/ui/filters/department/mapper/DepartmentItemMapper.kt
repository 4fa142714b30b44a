/*
 * Turns a flat list of department nodes into the rows to display. Descendants of collapsed nodes
 * are dropped, and every kept node is flagged with whether the deepest level in the whole input
 * exceeds the limit.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.department.mapper

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

import javax.inject.Inject

class DepartmentItemMapper @Inject constructor() {

    fun map(
        departmentNodes: List<DepartmentsNode>,
    ): List<DepartmentsNode> {
        // This is the deepest level across all nodes, hidden ones included, or null for an empty
        // list.
        var maxLevel = departmentNodes.iterator().run {
            if (!hasNext()) return@run null
            var maxLevel = next().level
            while (hasNext()) {
                val current = next().level
                if (maxLevel < current) maxLevel = current
            }
            maxLevel
        }

        // The limit is exclusive: if the deepest level is 7, every row is flagged; if it is 6,
        // none are. Empty input gives false.
        val isMaxLevel = maxLevel?.let { it > MAX_LEVEL } ?: false

        val toHide: MutableSet<DepartmentId?> = mutableSetOf()

        return departmentNodes
            .asSequence()
            .filter {
                // Children of collapsed nodes are hidden
                val isHidden = toHide.contains(it.parentId?.let(::DepartmentId))
                // Hiding relies on each parent coming before its children in the list. A hidden
                // node passes the hiding on to its own children.
                if (isHidden || (it.hasChildren && it.isExpanded.not())) {
                    toHide.add(DepartmentId(it.id))
                }

                isHidden.not()
            }
            .map { it.copy(isOverMaxLevel = isMaxLevel) }
            .toList()
    }

    companion object {
        private const val MAX_LEVEL = 6
    }
}
