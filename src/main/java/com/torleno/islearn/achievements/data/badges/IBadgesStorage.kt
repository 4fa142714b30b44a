package com.torleno.islearn.achievements.data.badges

import com.torleno.islearn.achievements.domain.badges.Badge
import kotlinx.coroutines.flow.Flow

/**
 * Where an employee's badges are kept: the current user's own store, or the store kept for one learner
 * on the supervisor's dashboard.
 */
interface IBadgesStorage {
    /** The badges, newest first. */
    fun getBadges(): Flow<List<Badge>>

    fun updateBadges(badges: List<Badge>)

    fun clearBadges()
}
