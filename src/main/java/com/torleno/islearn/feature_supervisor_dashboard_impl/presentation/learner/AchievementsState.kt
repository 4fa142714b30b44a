/*
 * Holds the four previews of a learner's achievements tab: points, leaderboard, badges and
 * certificates, each in the state type its achievements package defines.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner

import com.torleno.islearn.achievements.domain.badges.BadgesPreviewState
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements.domain.points.PointsPreviewState

/**
 * The previews of a learner's achievements tab, each as the achievements part gives it.
 */
data class AchievementsState(
    val points: PointsPreviewState,
    val leaderboard: LeaderboardPreviewState,
    val badges: BadgesPreviewState,
    val certificates: CertificatesPreviewState,
) {
    companion object {
        /**
         * Sets all four previews to Disabled in one value.
         */
        fun disabled() = AchievementsState(
            points = PointsPreviewState.Disabled,
            leaderboard = LeaderboardPreviewState.Disabled,
            badges = BadgesPreviewState.Disabled,
            certificates = CertificatesPreviewState.Disabled,
        )
    }
}
