package com.torleno.islearn.core_navigation

/**
 * Opens a main menu section wherever it currently sits: as a tab, from More, or the main menu
 * alone when the section is hidden. Each call returns whether the section is shown at all.
 * With withBackUp, a section in More is opened over More so that back returns to it.
 */
interface IMainMenuItemsNavigator {
    fun openMessaging(withBackUp: Boolean = true): Boolean
    fun openEmployeeAppraisal(withBackUp: Boolean = true): Boolean
    fun openSupervisorDashboard(openRequests: Boolean): Boolean
    fun openNews(): Boolean
    fun openOnTheJobTraining(withBackUp: Boolean = true): Boolean
    fun openNewEmployees(withBackUp: Boolean = true): Boolean
    fun openCatalog(categoryId: Long? = null, withBackUp: Boolean = true): Boolean
    fun openEvents(): Boolean
    fun openPulse(withBackUp: Boolean = true): Boolean
    fun openRemark(withBackUp: Boolean = true): Boolean
    fun openKnowledgeBase(withBackUp: Boolean = true): Boolean
    fun openAssignmentAssessment(withBackUp: Boolean = true): Boolean
    fun openAwards(withBackUp: Boolean = true): Boolean
}
