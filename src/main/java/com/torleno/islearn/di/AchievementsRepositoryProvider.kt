/*
 * Exposes the achievements module's repository from AchievementsDiCompanion to callers that only
 * know the IAchievementsRepository interface.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.achievements.repository.IAchievementsRepository

object AchievementsRepositoryProvider : () -> IAchievementsRepository {
  override fun invoke() = AchievementsDiCompanion.achievementsRepository
}
