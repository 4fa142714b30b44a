/*
 * Asks the repository to request the rank group for the id given at construction, catching and
 * discarding any exception it throws.
 */
package com.torleno.islearn.achievements.domain

import com.torleno.islearn.achievements.repository.IAchievementsRepository

internal class RefreshRankGroupUseCase(
    private val groupId: Long,
    private val repository: IAchievementsRepository) : IRefreshRankGroupUseCase {
    override operator fun invoke() {
        try {
            repository.requestRankGroup(groupId)
        } catch (e: Exception) {
        }
    }
}
