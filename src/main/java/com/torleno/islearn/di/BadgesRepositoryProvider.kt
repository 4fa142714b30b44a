/*
 * Hands out the badges repository held by AchievementsDiCompanion, typed only as
 * IBadgesRepository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.achievements.repository.IBadgesRepository

object BadgesRepositoryProvider : () -> IBadgesRepository {
  override fun invoke() = AchievementsDiCompanion.badgesRepository
}
