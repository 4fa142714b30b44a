/*
 * Declares one open call per destination screen; the id parameters are nullable, so an
 * implementation must handle calls that carry none.
 */
package com.torleno.islearn.feature_app_links_impl.navigation

interface IAppLinksNavigator {
    fun openCatalog(categoryId: Long?)
    fun openNewsView(id: String?)
    fun openNewEmployees(id: String?)
    fun openKnowledgeBase()
    fun openPulseSurvey()
    fun openEmployeeAppraisal()
    fun openEmployeeAppraisalReport(employeeId: String?, sessionId: String?)
    fun openEmployeeAppraisalReview(id: String?)
    fun openMainMenu()
}
