/*
 * Names the row fields that a partial rebind in DepartmentItemViewHolder can refresh one at a
 * time.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.department.adapter

enum class DepartmentFilterDiff {
    NAME, SELECTED_STATE, EXPANDED_STATE, LEVEL
}
