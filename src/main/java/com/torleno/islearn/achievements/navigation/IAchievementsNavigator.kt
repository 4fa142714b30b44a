package com.torleno.islearn.achievements.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator

/**
 * Each method opens a screen for the employee with the given id; openCertificates() the user's own.
 */
interface IAchievementsNavigator : IBaseBackNavigator {
    fun openPoints(employeeId: String)
    fun openCertificates(employeeId: String)
    fun openCertificates()
    fun openBadges(employeeId: String)
    fun openRanks(employeeId: String)
    fun openPublicProfile(employeeId: String)
}
