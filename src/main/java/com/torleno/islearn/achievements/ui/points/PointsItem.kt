package com.torleno.islearn.achievements.ui.points

/**
 * One row of the points history, its texts ready to show.
 */
data class PointsItem(
    val id: Long,
    val title: String,
    val points: String,
    val date: String,
)
