/*
 * Holds the own profile screen's state and builds its first value from a LearnUser. The user
 * fields and feature flags come from the user. The achievement previews, the refreshing flag and
 * the certificate wait flag start at off values, and ProfileViewModel fills them later.
 */
package com.torleno.islearn.feature_profile_impl.presentation.profile

import com.torleno.islearn.achievements.domain.badges.BadgesPreviewState
import com.torleno.islearn.achievements.domain.certificates.CertificatesPreviewState
import com.torleno.islearn.achievements.domain.leaderboard.LeaderboardPreviewState
import com.torleno.islearn.achievements.domain.points.PointsPreviewState
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType

/**
 * The own profile: who the user is, their avatar, and the achievements' previews, each hidden
 * until it comes.
 */
data class ProfileState(
    val uid: String,
    val name: String,
    val email: String?,
    val avatarUrl: String,
    val hasAvatar: Boolean,
    val isAvatarChangingEnabled: Boolean,
    val isPublicProfileEnabled: Boolean,
    val points: PointsPreviewState,
    val leaderboard: LeaderboardPreviewState,
    val badges: BadgesPreviewState,
    val certificates: CertificatesPreviewState,
    val isRefreshing: Boolean,
    val isWaitCertificate: Boolean,
) {
    companion object {
        /**
         * A null uid becomes an empty string through orEmpty. email is the value of the user's
         * Email field, or null when get finds no such field. The avatar and public profile flags
         * are taken from the user's features.
         */
        fun from(user: LearnUser) = ProfileState(
            uid = user.uid?.value.orEmpty(),
            name = user.name,
            email = user.get(UserFieldType.Email)?.value,
            avatarUrl = user.avatarUrl,
            hasAvatar = user.hasAvatar,
            isAvatarChangingEnabled = user.features.avatarSettings.isAvatarChangeEnabled,
            isPublicProfileEnabled = user.features.isPublicProfileEnabled,
            points = PointsPreviewState.Disabled,
            leaderboard = LeaderboardPreviewState.Disabled,
            badges = BadgesPreviewState.Disabled,
            certificates = CertificatesPreviewState.Disabled,
            isRefreshing = false,
            isWaitCertificate = false,
        )
    }
}
