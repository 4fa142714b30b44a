package com.torleno.islearn.achievements.domain

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * Loads an employee's points, badges, certificates and ranks into the storages the use case was
 * built with. Returns the error that stopped it, or null.
 */
interface IRefreshAchievementsUseCase {
    suspend operator fun invoke(userUid: String): DomainError?
}
