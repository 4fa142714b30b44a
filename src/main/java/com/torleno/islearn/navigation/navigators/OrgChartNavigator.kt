/*
 * Opens the org chart screen in one of three configurations, each a fixed set of OrgChartScreen
 * arguments pushed through the root navigator. The two diagram entries always pass an empty
 * childDepartmentIds list and includeChildDepartments = false, so only the list entry lets callers
 * set them. No state is held, and each call builds a fresh screen from its arguments.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_org_chart_impl.navigation.OrgChartScreen
import javax.inject.Inject

class OrgChartNavigator @Inject constructor(
    private val navigator: RootNavigatorProvider,
) : IOrgChartNavigator {

    /**
     * Same arguments as openOrgChartDiagram except showDepartmentCard = true.
     */
    override fun openDepartmentInOrgChart(
        departmentId: String,
    ) {
        navigator.open {
            OrgChartScreen(
                true,
                departmentId = departmentId,
                childDepartmentIds = emptyList(),
                isDiagram = true,
                includeChildDepartments = false,
                showDepartmentCard = true
            )
        }
    }

    /**
     * This is the plain diagram view; showDepartmentCard stays false, which is its only difference
     * from openDepartmentInOrgChart.
     */
    override fun openOrgChartDiagram(
        departmentId: String,
    ) {
        navigator.open {
            OrgChartScreen(
                true,
                departmentId = departmentId,
                childDepartmentIds = emptyList(),
                isDiagram = true,
                includeChildDepartments = false,
                showDepartmentCard = false
            )
        }
    }

    /**
     * This is the only entry that sets isDiagram = false and forwards a filter list, which may be
     * empty. includeChildDepartments is passed through as isInvisibleDepartmentsExpanded.
     */
    override fun openOrgChartList(
        departmentId: String,
        childDepartmentIds: List<String>,
        includeChildDepartments: Boolean
    ) {
        navigator.open {
            OrgChartScreen(
                true,
                departmentId = departmentId,
                childDepartmentIds = childDepartmentIds,
                isDiagram = false,
                includeChildDepartments = includeChildDepartments,
                showDepartmentCard = false
            )
        }
    }
}
