/*
 * Declares opening of the appraisal screen, a review or a report, with nullable ids.
 */
package com.torleno.islearn.navigation.navigators

interface IEmployeeAppraisalNavigator {
    fun openEmployeeAppraisal()
    fun openEmployeeAppraisalReview(id: String?)
    fun openEmployeeAppraisalReport(employeeId: String?, sessionId: String?)
}
