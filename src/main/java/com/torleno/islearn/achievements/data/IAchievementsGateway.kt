package com.torleno.islearn.achievements.data

import com.torleno.islearn.achievements.domain.Achievements
import com.torleno.islearn.achievements.domain.leaderboard.RankGroup
import com.torleno.islearn.achievements.domain.leaderboard.RankGroupInfo

/**
 * The portal's achievements and leaderboards: the current user's, or, with a userUid, an
 * employee's as a supervisor sees them. A failed request throws DomainException.
 */
interface IAchievementsGateway {
    fun getAchievements(userUid: String?): Achievements

    fun getRankGroupsInfo(): List<RankGroupInfo>

    fun getRankGroup(userUid: String?, groupId: Long): RankGroup
}
