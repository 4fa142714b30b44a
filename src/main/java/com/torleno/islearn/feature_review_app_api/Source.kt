package com.torleno.islearn.feature_review_app_api

/**
 * What the rating request is asked after: completed courses, viewed certificates, or the user's
 * rank shown in the profile.
 */
sealed interface Source {
    data object Courses : Source

    data object Certificates : Source

    data class Profile(val userRank: Int) : Source
}
