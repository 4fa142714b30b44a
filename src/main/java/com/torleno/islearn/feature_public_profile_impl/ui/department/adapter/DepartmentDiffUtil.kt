/*
 * Tells DiffUtil how department header items compare: the same row when department ids match, the
 * same contents when equals holds. When contents differ, it also builds a payload naming the
 * changed fields, so the bind can update just those parts.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.department.adapter

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.feature_public_profile_impl.presentation.department.DepartmentHeaderItem

object DepartmentDiffUtil : DiffUtil.ItemCallback<DepartmentHeaderItem>() {

    override fun areItemsTheSame(
        oldItem: DepartmentHeaderItem,
        newItem: DepartmentHeaderItem,
    ): Boolean = oldItem.department.id == newItem.department.id

    override fun areContentsTheSame(
        oldItem: DepartmentHeaderItem,
        newItem: DepartmentHeaderItem,
    ): Boolean = oldItem == newItem

    override fun getChangePayload(
        oldItem: DepartmentHeaderItem,
        newItem: DepartmentHeaderItem,
    ): Any? {
        // Reached only when contents differ. For example, a new description with the same name
        // yields [DESCRIPTION]. If none of the tracked fields differ, the empty list is replaced
        // by the superclass payload, null, which asks for a full rebind.
        return mutableListOf<DepartmentDiff>().apply {
            if (oldItem.department.name != newItem.department.name) {
                add(DepartmentDiff.NAME)
            }

            if (oldItem.department.hexColor != newItem.department.hexColor) {
                add(DepartmentDiff.PRIMARY_COLOR)
            }

            if (oldItem.department.description != newItem.department.description) {
                add(DepartmentDiff.DESCRIPTION)
            }

            if (oldItem.department.supervisor != newItem.department.supervisor) {
                add(DepartmentDiff.SUPERVISOR)
            }

            if (oldItem.department.coSupervisor != newItem.department.coSupervisor) {
                add(DepartmentDiff.COSUPERVISOR)
            }

            if (oldItem.department.employeesCount != newItem.department.employeesCount) {
                add(DepartmentDiff.EMPLOYEE_COUNT)
            }

            // A change in employee count adds both EMPLOYEE_COUNT and SELECTED_TAB, so the tab
            // area is refreshed as well.
            if (oldItem.selectedTab != newItem.selectedTab ||
                oldItem.department.employeesCount != newItem.department.employeesCount
            ) {
                add(DepartmentDiff.SELECTED_TAB)
            }
        }.takeIf { it.isNotEmpty() }
            ?: super.getChangePayload(oldItem, newItem)
    }
}
