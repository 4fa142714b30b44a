package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.department

/**
 * A department in the filter's tree, in the order the tree is shown (each one followed by its
 * children); level is its depth.
 */
data class DepartmentsNode(
    val id: String,
    val parentId: String?,
    val name: String,
    val level: Int,
    val hasChildren: Boolean,
    val isExpanded: Boolean,
    val isSelected: Boolean,
    val hasHalfOffset: Boolean,
    val isOverMaxLevel: Boolean = false,
)
