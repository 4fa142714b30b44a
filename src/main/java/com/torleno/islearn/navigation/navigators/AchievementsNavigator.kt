/*
 * Opens the badge, point, certificate and rank screens through the root navigator. Each method
 * without arguments delegates to its overload with a null user uid. Each overload builds its
 * screen lazily inside the lambda handed to open.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.achievements.navigation.BadgesScreen
import com.torleno.islearn.achievements.navigation.CertificatesScreen
import com.torleno.islearn.achievements.navigation.PointsScreen
import com.torleno.islearn.achievements.navigation.RanksScreen
import com.torleno.islearn.core_navigation.RootNavigatorProvider

import javax.inject.Inject

class AchievementsNavigator @Inject constructor(
        private val navigator: RootNavigatorProvider
) : IAchievementsNavigator {

    override fun openBadges() {
        openBadges(userUid = null)
    }

    override fun openBadges(userUid: String?) {
        navigator.open { BadgesScreen(userUid) }
    }

    override fun openPoints() {
        openPoints(userUid = null)
    }

    override fun openPoints(userUid: String?) {
        // Unlike the other screens, the points screen receives the uid as its learnerId argument.
        navigator.open { PointsScreen(learnerId = userUid) }
    }

    override fun openCertificates() {
        openCertificates(userUid = null)
    }

    override fun openCertificates(userUid: String?) {
        navigator.open { CertificatesScreen(userUid) }
    }

    override fun openRanks() {
        openRanks(userUid = null)
    }

    override fun openRanks(userUid: String?) {
        navigator.open { RanksScreen(userUid) }
    }
}
