package com.torleno.islearn.achievements.domain.points

/**
 * What the points preview shows: nothing (the feature is off), an empty note, or the points total.
 */
sealed class PointsPreviewState {
    object Disabled : PointsPreviewState()

    object Empty : PointsPreviewState()

    data class ShowPoints(
        val pointsCount: Int,
        val openPointsClickListener: () -> Unit,
    ) : PointsPreviewState()
}
