package com.torleno.islearn.feature_review_app_api

/**
 * What the user saw before the rating request is asked: completed courses, certificates, or their
 * own profile at [Profile.userRank] on the leaderboard.
 */
sealed interface Source {
    data object Courses : Source
    data object Certificates : Source
    data class Profile(val userRank: Int) : Source
}
