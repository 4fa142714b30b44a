/*
 * Contract returning a flow of leaderboard preview states for an employee id.
 */
package com.torleno.islearn.achievements.domain.leaderboard

import kotlinx.coroutines.flow.Flow

interface IGetLeaderboardPreviewUseCase {
    operator fun invoke(employeeId: String): Flow<LeaderboardPreviewState>
}
