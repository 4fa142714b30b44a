/*
 * Describes the org chart screen as a navigation destination whose factory builds a ChartFragment
 * from these values.
 */
package com.torleno.islearn.feature_org_chart_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_org_chart_impl.ui.chart.ChartFragment

data class OrgChartScreen(
    val hasBackButton: Boolean,
    val departmentId: String? = null,
    val childDepartmentIds: List<String> = listOf(),
    val isDiagram: Boolean = true,
    val includeChildDepartments: Boolean = false,
    val showDepartmentCard: Boolean = false,
) : IAppFragmentScreen {
    /**
     * Each read returns a new lambda, and each call of it creates a fresh ChartFragment.
     * hasBackButton is passed as showNavigationIcon. Unset values default to no department,
     * diagram view, child departments excluded and card hidden.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            ChartFragment.newInstance(
                showNavigationIcon = hasBackButton,
                departmentId = departmentId,
                childDepartmentIds = childDepartmentIds,
                isDiagram = isDiagram,
                includeChildDepartments = includeChildDepartments,
                showDepartmentCard = showDepartmentCard,
            )
        }
}
