/*
 * Opens the employee appraisal screen, a competency review or a competency detail report through
 * the root navigator. The review and report methods take nullable ids. When a required id is
 * missing they fall back to the appraisal screen, so an incomplete link still lands somewhere.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_competency_appraisal_impl.navigation.CompetencyDetailReportScreen

import ispring.islearn.feature_employee_appraisal_impl.navigation.CompetencyReviewScreen
import ispring.islearn.feature_employee_appraisal_impl.navigation.EmployeeAppraisalScreen

import javax.inject.Inject

class EmployeeAppraisalNavigator @Inject constructor(
        private val navigator: RootNavigatorProvider
) : IEmployeeAppraisalNavigator {

    override fun openEmployeeAppraisal() {
        navigator.open { EmployeeAppraisalScreen(true) }
    }

    /**
     * A link without the review's id opens the appraisal itself; so does a report's without both ids.
     */
    override fun openEmployeeAppraisalReview(id: String?) {
        // openEmployeeAppraisal returns Unit, so this both opens the fallback and ends the method.
        if (id == null) return openEmployeeAppraisal()
        navigator.open { CompetencyReviewScreen(id) }
    }

    override fun openEmployeeAppraisalReport(employeeId: String?, sessionId: String?) {
        // For example, employeeId "e1" with a null sessionId opens the appraisal screen instead of
        // the report.
        if (employeeId == null || sessionId == null) return openEmployeeAppraisal()
        navigator.open { CompetencyDetailReportScreen(employeeId, sessionId) }
    }
}
