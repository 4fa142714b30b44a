/*
 * Describes the navigation destination that compares two appraisal sessions for one employee. It
 * holds all ids as plain strings and wraps them in EmployeeId and SessionId only when the fragment
 * is built. As a data class, two screens with equal strings compare equal.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId
import com.torleno.islearn.feature_competency_appraisal_impl.ui.appraisalCopmparison.AppraisalComparisonFragment

internal data class AppraisalComparisonReportScreen(
    val employeeId: String,
    val sessionId: String,
    val selectedSession: String
) : IAppFragmentScreen {
    /**
     * Each read of this getter returns a new lambda, and each call of that lambda creates a new
     * fragment. The order of arguments matters: the base session comes before the selected one.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            AppraisalComparisonFragment.newInstance(
                EmployeeId(employeeId),
                SessionId(sessionId),
                SessionId(selectedSession)
            )
        }
}
