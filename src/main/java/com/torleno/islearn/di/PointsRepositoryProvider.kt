/*
 * Exposes the points repository from AchievementsDiCompanion, typed as IPointsRepository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.achievements.repository.IPointsRepository

object PointsRepositoryProvider : () -> IPointsRepository {
  override fun invoke() = AchievementsDiCompanion.pointsRepository
}
