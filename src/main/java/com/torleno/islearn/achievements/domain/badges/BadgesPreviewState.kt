package com.torleno.islearn.achievements.domain.badges

/**
 * What the badges preview shows: nothing (the feature is off, or the badges are still loading), an
 * empty note, or the first badges with the count of the others.
 */
sealed class BadgesPreviewState {
    object Disabled : BadgesPreviewState()

    object Loading : BadgesPreviewState()

    object Empty : BadgesPreviewState()

    data class Badges(
        val badges: List<Badge>,
        val othersCount: Int,
        val showMoreClickListener: () -> Unit,
    ) : BadgesPreviewState()
}
