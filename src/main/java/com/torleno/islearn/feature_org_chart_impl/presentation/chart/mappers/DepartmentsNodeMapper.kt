/*
 * Turns flat Filter.Department records into DepartmentsNode rows for the filter tree. It works by
 * a depth-first walk from the root departments over the children grouped by parent id.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department.DepartmentsNode
import com.torleno.islearn.feature_public_profile_api.domain.filter.Filter
import javax.inject.Inject

/**
 * The portal's flat list of departments as the filter's tree: each department followed by its
 * children, the top ones expanded. A deep tree halves the indent of its deeper levels.
 */
class DepartmentsNodeMapper @Inject constructor() {
    fun map(departments: List<Filter.Department>): List<DepartmentsNode> {
        // Grouping keeps the input order, so siblings appear in the order the departments arrived.
        val children = departments.groupBy { it.parentId?.value }
        val ids = departments.map { it.id.value }.toSet()
        val nodes = mutableListOf<DepartmentsNode>()
        // Appends the department, then recurses into its children at level + 1. This keeps each
        // subtree directly after its head in `nodes`.
        fun add(department: Filter.Department, level: Int) {
            val own = children[department.id.value].orEmpty()
            nodes += DepartmentsNode(
                id = department.id.value,
                parentId = department.parentId?.value,
                name = department.name,
                level = level,
                hasChildren = own.isNotEmpty(),
                isExpanded = level == 0,
                isSelected = false,
                hasHalfOffset = false,
            )
            own.forEach { add(it, level + 1) }
        }
        // A department is a root when it has no parent, or when its parent's id is not in the
        // list. Orphans therefore start their own tree at level 0.
        departments.filter { it.parentId == null || it.parentId.value !in ids }.forEach { add(it, 0) }
        // For levels 0 to 3 the threshold is not passed. One node at level 4 sets hasHalfOffset on
        // every node. An empty list gives max 0 and stays flat.
        val isDeep = (nodes.maxOfOrNull { it.level } ?: 0) > HALF_OFFSET_LEVEL
        return nodes.map { it.copy(hasHalfOffset = isDeep) }
    }

    private companion object {
        const val HALF_OFFSET_LEVEL = 3
    }
}
