package com.torleno.islearn.achievements.data.points

import com.torleno.islearn.achievements.domain.points.Points
import kotlinx.coroutines.flow.Flow

/**
 * Where an employee's points are kept: the current user's own store, or the store kept for one learner
 * on the supervisor's dashboard.
 */
interface IPointsStorage {
    /** The points history, newest first. */
    fun getPoints(): Flow<List<Points>>

    val pointsCount: Flow<Int?>

    fun updatePoints(points: List<Points>)

    fun updatePointsTotal(total: Int)

    fun clearPoints()
}
