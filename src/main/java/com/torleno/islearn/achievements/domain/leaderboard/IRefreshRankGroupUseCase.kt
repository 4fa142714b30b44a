package com.torleno.islearn.achievements.domain.leaderboard

/**
 * Loads one leaderboard group into the ranks storage: for the current user, or as seen by the
 * employee with [userUid].
 */
interface IRefreshRankGroupUseCase {
    suspend operator fun invoke(groupId: Long)

    suspend operator fun invoke(groupId: Long, userUid: String?)
}
