/*
 * Describes one department tab with its count and selection state. The private constructor forces
 * creation through the factories, and the all-departments tab gets DepartmentId.ALL and a null
 * name.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.list.tabs

import com.torleno.islearn.coreui.tabs.ITabItem
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.domain.list.Department

internal data class DepartmentTab private constructor(
    val id: DepartmentId,
    val name: String?,
    override val count: Int,
    override val isSelected: Boolean,
) : ITabItem {

    companion object {
        fun all(count: Int, isSelected: Boolean) = DepartmentTab(DepartmentId.ALL, null, count, isSelected)

        fun of(department: Department, count: Int, isSelected: Boolean) =
            DepartmentTab(department.id, department.name, count, isSelected)
    }
}
