/*
 * Compares employee items for DiffUtil. Rows match by id and contents match by equality. A changed
 * pair yields a list of EmployeeDiff values that the adapter reads as a payload to redraw only
 * those parts.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.employeeList

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_org_chart_impl.ui.employeeList.EmployeeDiff.AVATAR
import com.torleno.islearn.feature_org_chart_impl.ui.employeeList.EmployeeDiff.JOB_TITLE
import com.torleno.islearn.feature_org_chart_impl.ui.employeeList.EmployeeDiff.NAME
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee

class EmployeeDiffCallback : DiffUtil.ItemCallback<Employee>() {
    override fun areItemsTheSame(oldItem: Employee, newItem: Employee): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Employee, newItem: Employee): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Employee, newItem: Employee): Any? {
        // For example, a new name and job title give [NAME, AVATAR, JOB_TITLE], while a new name
        // and avatar add AVATAR twice, which only redraws it twice. If none of the three fields
        // differ but other fields do, the base null is returned, so the row is fully rebound.
        return buildList {
            // The avatar shows the name as its alternative text
            if (oldItem.name != newItem.name) {
                addAll(listOf(NAME, AVATAR))
            }

            if (oldItem.avatarUrl != newItem.avatarUrl) {
                add(AVATAR)
            }

            if (oldItem.jobTitle != newItem.jobTitle) {
                add(JOB_TITLE)
            }
        }.takeIf { it.isNotEmpty() } ?: super.getChangePayload(oldItem, newItem)
    }
}
