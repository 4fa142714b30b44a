/*
 * Describes the navigation destination for one employee's detailed report in a single session. It
 * stores the ids as strings and converts them to typed ids inside the fragment factory.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId
import com.torleno.islearn.feature_competency_appraisal_impl.ui.detailsReport.DetailReportFragment

internal data class CompetencyDetailReportScreen(
    val employeeId: String,
    val sessionId: String,
) : IAppFragmentScreen {
    /**
     * The lambda creates a new DetailReportFragment every time the navigator invokes it.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            DetailReportFragment.newInstance(
                EmployeeId(employeeId),
                SessionId(sessionId)
            )
        }
}
