/*
 * Declares opening of badges, points, certificates and ranks, each with and without a nullable
 * user uid.
 */
package com.torleno.islearn.navigation.navigators

interface IAchievementsNavigator {
    fun openBadges()
    fun openBadges(userUid: String?)

    fun openPoints()
    fun openPoints(userUid: String?)

    fun openCertificates()
    fun openCertificates(userUid: String?)

    fun openRanks()
    fun openRanks(userUid: String?)
}
