package com.torleno.islearn.achievements.domain

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * Loads an employee's points, badges, certificates and ranks into the storages the use case was
 * built with: the learner's, or with no id the current user's. Returns the error that stopped it,
 * or null.
 */
interface IRefreshAchievementsUseCase {
    suspend operator fun invoke(learnerId: String?): DomainError?
}
