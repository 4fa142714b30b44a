/*
 * Describes the navigation destination for a single learner, built from the employee's info and a
 * flag telling whether the screen is opened from observation lists; each factory call passes both
 * to LearnerFragment.newInstance.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment

data class LearnerScreen(
    val employeeInfo: EmployeeInfo,
    val fromObservationLists: Boolean
) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = {
            LearnerFragment.newInstance(employeeInfo, fromObservationLists)
        }
}
