/*
 * Row parts that a change payload may ask the adapter to redraw.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.employeeList

internal enum class EmployeeDiff {
    NAME, JOB_TITLE, AVATAR
}
