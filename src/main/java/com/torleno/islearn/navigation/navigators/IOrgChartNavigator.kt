/*
 * Declares opening of an org chart department, its list view with optional child departments, or
 * its diagram.
 */
package com.torleno.islearn.navigation.navigators

interface IOrgChartNavigator {
    fun openDepartmentInOrgChart(departmentId: String)
    fun openOrgChartList(departmentId: String, childDepartmentIds: List<String>, includeChildDepartments: Boolean)
    fun openOrgChartDiagram(departmentId: String)
}
