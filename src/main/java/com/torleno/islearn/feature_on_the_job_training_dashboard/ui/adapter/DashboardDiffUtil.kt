/*
 * Decides, for the dashboard list, which old and new rows are the same row and which parts of a
 * changed row need redrawing. areItemsTheSame matches employees by employee id and departments by
 * department id. Every other pair matches by its type. getDiff then compares the matched rows
 * field by field and returns one ItemDiff value for each part that differs, so a view holder can
 * rebind only those parts.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem

/**
 * Rows are the same while they show the same employee or department (the header rows are one
 * each); a changed row is redrawn for the parts that changed.
 */
internal class DashboardDiffUtil : BaseDiffUnit<DashboardItem, ItemDiff>() {

    /**
     * A pair that is not two employees or two departments falls to the last branch and is matched
     * by type alone.
     */
    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean = when {
        oldItem is DashboardItem.Employee && newItem is DashboardItem.Employee -> oldItem.employee.id == newItem.employee.id
        oldItem is DashboardItem.Department && newItem is DashboardItem.Department -> oldItem.departmentId == newItem.departmentId
        else -> oldItem.type == newItem.type
    }

    /**
     * Each check adds at most one value, so a pair with no differing field yields an empty list.
     */
    override fun getDiff(oldItem: DashboardItem, newItem: DashboardItem): List<ItemDiff> = when {
        oldItem is DashboardItem.Employee && newItem is DashboardItem.Employee -> buildList {
            // A change of the search query alone still adds NAME, so the name is redrawn for the
            // new query even when the employee's name is unchanged.
            if (oldItem.employee.name != newItem.employee.name || oldItem.query != newItem.query) add(ItemDiff.Employee.NAME)
            if (oldItem.status != newItem.status) add(ItemDiff.Employee.STATUS)
            if (oldItem.employee.jobTitle != newItem.employee.jobTitle) add(ItemDiff.Employee.JOB_TITLE)
            if (oldItem.attentionLabels != newItem.attentionLabels) add(ItemDiff.Employee.ATTENTIONS)
            if (oldItem.employee.avatarUrl != newItem.employee.avatarUrl) add(ItemDiff.Employee.AVATAR)
            if (oldItem.employee.breadCrumbs != newItem.employee.breadCrumbs) add(ItemDiff.Employee.DEPARTMENT_BREAD_CRUMBS)
            if (oldItem.supervisorState != newItem.supervisorState) add(ItemDiff.Employee.SUPERVISOR)
        }
        oldItem is DashboardItem.Department && newItem is DashboardItem.Department -> buildList {
            if (oldItem.name != newItem.name) add(ItemDiff.Department.NAME)
            // TYPE also covers the employee count, so a count change alone is redrawn through
            // TYPE.
            if (oldItem.itemType != newItem.itemType || oldItem.employeeCount != newItem.employeeCount) add(ItemDiff.Department.TYPE)
            if (oldItem.attentionLabels != newItem.attentionLabels) add(ItemDiff.Department.ATTENTIONS)
            if (oldItem.supervisorState != newItem.supervisorState) add(ItemDiff.Department.SUPERVISOR)
            if (oldItem.status != newItem.status) add(ItemDiff.Department.STATUS)
        }
        oldItem is DashboardItem.Sort && newItem is DashboardItem.Sort -> buildList {
            // EMPLOYEE_COUNT also follows the item type, and SORT_TYPE also follows whether
            // sorting is enabled.
            if (oldItem.employeeCount != newItem.employeeCount || oldItem.itemType != newItem.itemType) add(ItemDiff.Sort.EMPLOYEE_COUNT)
            if (oldItem.sortType != newItem.sortType || oldItem.isSortEnabled != newItem.isSortEnabled) add(ItemDiff.Sort.SORT_TYPE)
        }
        // Diagram and filter rows get a single whole-row value without any field comparison, and
        // only the old row's kind is checked.
        oldItem is DashboardItem.Diagram -> listOf(ItemDiff.Diagram)
        oldItem is DashboardItem.Filters -> listOf(ItemDiff.Filters)
        else -> emptyList()
    }
}
