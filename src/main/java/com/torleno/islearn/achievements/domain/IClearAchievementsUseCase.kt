package com.torleno.islearn.achievements.domain

/**
 * Forgets the current user's achievements, as when another user signs in.
 */
interface IClearAchievementsUseCase {
    operator fun invoke()
}
