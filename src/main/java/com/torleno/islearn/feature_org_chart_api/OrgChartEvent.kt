/*
 * Defines the events the org chart feature can emit: closing the bottom sheet, showing a
 * department in the diagram, opening employee lists, or opening a department.
 */
package com.torleno.islearn.feature_org_chart_api

interface OrgChartEvent {
    object CloseBottomSheet : OrgChartEvent
    data class ShowDepartmentInOrgchartDiagram(val departmentId: String) : OrgChartEvent
    data class OpenDepartmentEmployeeList(val departmentIds: List<String>, val includeChildDepartments: Boolean) : OrgChartEvent
    class OpenDepartment(val departmentId: String) : OrgChartEvent
}
