/*
 * Back navigation plus opening an employee's public profile by id.
 */
package com.torleno.islearn.feature_org_chart_impl.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator

interface IOrgChartNavigator : IBaseBackNavigator {
    fun openPublicProfile(employeeId: String)
}
