/*
 * Immutable state of the points screen: the learner whose points are shown, the mapped rows, and
 * whether a refresh is running.
 */
package com.torleno.islearn.achievements.presentation.points

import com.torleno.islearn.achievements.ui.points.PointsItem

data class PointsState(
    val learnerId: String?,
    val points: List<PointsItem>,
    val isRefreshing: Boolean,
) {
    companion object {
        /**
         * Starts with no rows and refreshing off, so the first refresh call is not skipped by its
         * guard.
         */
        fun default(learnerId: String?) =
            PointsState(
                learnerId = learnerId,
                points = emptyList(),
                isRefreshing = false,
            )
    }
}
