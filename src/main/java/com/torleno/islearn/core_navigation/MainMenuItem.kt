/*
 * Closed set of main menu entries, Serializable so an entry can be put into a Bundle.
 */
package com.torleno.islearn.core_navigation

import java.io.Serializable

sealed interface MainMenuItem : Serializable {
    data object Content : MainMenuItem
    /**
     * Equality includes the flag, so MyTeam(true) differs from MyTeam(false).
     */
    data class MyTeam(val withRequests: Boolean) : MainMenuItem
    data object KnowledgeBase : MainMenuItem
    data object Pulse : MainMenuItem
    data object More : MainMenuItem
    data object Awards : MainMenuItem
    data object News : MainMenuItem
    data object Messaging : MainMenuItem
    data object Events : MainMenuItem
    data object NewEmployees : MainMenuItem
    data object EmployeeAppraisal : MainMenuItem
    data object OnTheJobTraining : MainMenuItem
    data object OrgChart : MainMenuItem
    data object Remark : MainMenuItem
    data object AssignmentAssessment : MainMenuItem
    data object Services : MainMenuItem
    /**
     * A plain class, not data, so two Catalog items with the same categoryId are not equal. A null
     * categoryId is the default.
     */
    class Catalog(val categoryId: Long? = null) : MainMenuItem
}
